/*
 * Flips the bound cart entry's selected flag in place before reporting action code 4, so the
 * listener, when present, already sees the new state; with no listener the flag still flips.
 */
package app.shop.adapter;

import android.view.View;

import cn.belreren.lm.bean.product.Cart;

final class CartToggleSelectListener implements View.OnClickListener {
    final CartAdapter owner;
    final Cart cart;

    CartToggleSelectListener(CartAdapter owner, Cart cart) {
        this.owner = owner;
        this.cart = cart;
    }

    @Override
    public final void onClick(View view) {
        Cart clickedCart = cart;
        clickedCart.setSelect(!clickedCart.isSelect());
        CartAdapter.OnCartActionListener listener = owner.getListener();
        if (listener != null) {
            listener.onCartAction(4, cart);
        }

    }
}
