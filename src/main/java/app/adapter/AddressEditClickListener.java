/*
 * Forwards a click on an address row to the adapter's action listener as action 5, passing the
 * bound address. If no listener is set when the click happens, it does nothing.
 */
package app.adapter;

import android.view.View;

import cn.belreren.cm.bean.store.Address;

final class AddressEditClickListener implements View.OnClickListener {
   final AddressAdapter adapter;
   final Address address;

   @Override
   public final void onClick(View view) {
      AddressAdapter.OnActionListener listener = this.adapter.getListener();
      if (listener != null) {
         listener.onItemAction(5, this.address);
      }

   }

   AddressEditClickListener(AddressAdapter adapter, Address address) {
      this.adapter = adapter;
      this.address = address;
   }
}
