/*
 * Flips the bound cart entry's select flag, then reports action 4 with that entry, so the listener
 * sees the new state. The flip happens even when no listener is set.
 */
package app.adapter;

import android.view.View;

import cn.belreren.cm.bean.product.Cart;

final class CartToggleListener implements View.OnClickListener {
   final CartAdapter adapter;
   final Cart cart;

   @Override
   public final void onClick(View view) {
      Cart cart = this.cart;
      cart.setSelect(!cart.isSelect());
      CartAdapter.OnItemActionListener listener = this.adapter.getListener();
      if (listener != null) {
         listener.onCartItemClick(4, this.cart);
      }

   }

   CartToggleListener(CartAdapter adapter, Cart cart) {
      this.adapter = adapter;
      this.cart = cart;
   }
}
