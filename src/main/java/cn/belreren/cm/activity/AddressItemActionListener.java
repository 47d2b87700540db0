/*
 * Routes actions from address rows: action code 5 opens AddAddressActivity with the tapped Address
 * as the "address" extra, and code 3 asks AddressListActivity to remove it by its getDeladdrId
 * value. Any other code is ignored.
 */
package cn.belreren.cm.activity;

import android.content.Intent;

import app.adapter.AddressAdapter;
import cn.belreren.cm.bean.store.Address;
import kotlin.jvm.internal.Intrinsics;

public final class AddressItemActionListener implements AddressAdapter.OnActionListener {

    final AddressListActivity activity;

    AddressItemActionListener(AddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int iAction, Object item) {
        // A null item throws here, before any cast; an item that is not an Address fails at the
        // cast.
        Intrinsics.checkParameterIsNotNull(item, "item");
        if (iAction == 5) {
            Intent intent = new Intent(AddressListActivity.getContext(activity), AddAddressActivity.class);
            intent.putExtra("address", (Address) item);
            activity.startActivity(intent);
        } else if (iAction == 3) {
            AddressListActivity.removeAddress(activity, ((Address) item).getDeladdrId());
        }
    }

}
