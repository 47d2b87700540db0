/*
 * Sends a click on a cart row to the cart adapter's item listener as action 2 with the bound cart
 * entry. It does nothing when the adapter has no listener at that moment.
 */
package app.adapter;

import android.view.View;

import cn.belreren.cm.bean.product.Cart;

final class CartReduceListener implements View.OnClickListener {
   final CartAdapter adapter;
   final Cart cart;

   @Override
   public final void onClick(View view) {
      CartAdapter.OnItemActionListener listener = this.adapter.getListener();
      if (listener != null) {
         listener.onCartItemClick(2, this.cart);
      }

   }

   CartReduceListener(CartAdapter adapter, Cart cart) {
      this.adapter = adapter;
      this.cart = cart;
   }
}
