/*
 * Click handler for one address row: it looks up the address adapter's listener at click time and,
 * if one is set, reports action code 3 with the bound address.
 */
package app.shop.adapter;

import android.view.View;

import cn.belreren.lm.bean.store.Address;

final class AddressDeleteListener implements View.OnClickListener {
    final AddressAdapter owner;
    final Address address;

    AddressDeleteListener(AddressAdapter owner, Address address) {
        this.owner = owner;
        this.address = address;
    }

    @Override
    public final void onClick(View view) {
        AddressAdapter.OnAddressActionListener listener = owner.getListener();
        if (listener != null) {
            listener.onAddressAction(3, address);
        }

    }
}
