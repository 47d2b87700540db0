/*
 * Click handler for one address row that fetches the address adapter's listener when clicked and,
 * if one is set, reports action code 5 with the bound address.
 */
package app.shop.adapter;

import android.view.View;

import cn.belreren.lm.bean.store.Address;

final class AddressEditListener implements View.OnClickListener {
    final AddressAdapter owner;
    final Address address;

    AddressEditListener(AddressAdapter owner, Address address) {
        this.owner = owner;
        this.address = address;
    }

    @Override
    public final void onClick(View view) {
        AddressAdapter.OnAddressActionListener listener = owner.getListener();
        if (listener != null) {
            listener.onAddressAction(5, address);
        }

    }
}
