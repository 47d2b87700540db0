/*
 * Turns a row action from the address adapter into an activity call. Code 5 opens
 * AddAddressActivity with the address as the "address" extra, and code 3 asks the activity to
 * delete the address by its deladdrId.
 */
package cn.belreren.lm.activity;

import android.content.Intent;

import app.shop.adapter.AddressAdapter;
import cn.belreren.lm.bean.store.Address;

/** Row actions of the address list: 5 edits the address, 3 deletes it. */
final class AddressActionListener implements AddressAdapter.OnAddressActionListener {
    final AddressListActivity activity;

    AddressActionListener(AddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddressAction(int action, Object address) {
        // Any other code, or an object that is not an Address, is ignored.
        if (action == 5 && address instanceof Address) {
            Intent intent = new Intent(this.activity, AddAddressActivity.class);
            intent.putExtra("address", (Address) address);
            this.activity.startActivity(intent);
        } else if (action == 3 && address instanceof Address) {
            this.activity.deleteAddress(((Address) address).getDeladdrId());
        }
    }
}
