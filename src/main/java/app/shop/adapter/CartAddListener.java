/*
 * Click handler for one cart row: on click it fetches the cart adapter's current listener and,
 * when set, reports action code 1 with the bound cart.
 */
package app.shop.adapter;

import android.view.View;

import cn.belreren.lm.bean.product.Cart;

final class CartAddListener implements View.OnClickListener {
    final CartAdapter owner;
    final Cart cart;

    CartAddListener(CartAdapter owner, Cart cart) {
        this.owner = owner;
        this.cart = cart;
    }

    @Override
    public final void onClick(View view) {
        CartAdapter.OnCartActionListener listener = owner.getListener();
        if (listener != null) {
            listener.onCartAction(1, cart);
        }

    }
}
