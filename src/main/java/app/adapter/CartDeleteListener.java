/*
 * Sends a click on a cart row to the cart adapter's item listener as action 3 with the bound cart
 * entry. The listener is looked up on each click and skipped when it is null.
 */
package app.adapter;

import android.view.View;

import cn.belreren.cm.bean.product.Cart;

final class CartDeleteListener implements View.OnClickListener {
   final CartAdapter adapter;
   final Cart cart;

   @Override
   public final void onClick(View view) {
      CartAdapter.OnItemActionListener listener = this.adapter.getListener();
      if (listener != null) {
         listener.onCartItemClick(3, this.cart);
      }

   }

   CartDeleteListener(CartAdapter adapter, Cart cart) {
      this.adapter = adapter;
      this.cart = cart;
   }
}
