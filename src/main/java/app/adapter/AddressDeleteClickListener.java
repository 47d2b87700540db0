package app.adapter;

import android.view.View;

import cn.belreren.cm.bean.store.Address;

/**
 * Reports action 3 with its bound address, distinct from the 5 sent by AddressEditClickListener. It
 * does nothing without a listener.
 */
final class AddressDeleteClickListener implements View.OnClickListener {
   final AddressAdapter adapter;
   final Address address;

   @Override
   public final void onClick(View view) {
      AddressAdapter.OnActionListener listener = this.adapter.getListener();
      if (listener != null) {
         listener.onItemAction(3, this.address);
      }

   }

   AddressDeleteClickListener(AddressAdapter adapter, Address address) {
      this.adapter = adapter;
      this.address = address;
   }
}
