/*
 * Sends a click on a cart row to the cart adapter's item listener as action 1 with the bound cart
 * entry. The listener is read at click time, and a null listener means nothing happens.
 */
package app.adapter;

import android.view.View;

import cn.belreren.cm.bean.product.Cart;

final class CartAddListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        CartAdapter.OnItemActionListener listener = this.outer.getListener();
        if (listener != null) {
            listener.onCartItemClick(1, this.cart);
        }

    }

    final CartAdapter outer;
    final Cart cart;

    CartAddListener(CartAdapter outer, Cart cart) {
        this.outer = outer;
        this.cart = cart;
    }
}
