/*
 * Reports a discount choice to the cart offer adapter's listener, passing the row position fixed
 * at construction and the discount held in a shared Kotlin object reference.
 */
package app.shop.adapter;

import android.view.View;

import cn.belreren.lm.bean.product.CartSelectDiscountData;

import kotlin.jvm.internal.Ref;

final class DiscountSelectClickListener implements View.OnClickListener {
    final CartOfferAdapter owner;
    final int position;
    final Ref.ObjectRef discountRef;

    DiscountSelectClickListener(CartOfferAdapter owner, int position, Ref.ObjectRef discountRef) {
        this.owner = owner;
        this.position = position;
        this.discountRef = discountRef;
    }

    @Override
    public final void onClick(View view) {
        CartOfferAdapter.OnDiscountSelectListener listener = CartOfferAdapter.getListener(owner);
        // The reference's element is read at click time, so whatever was last assigned to it is
        // what gets reported.
        listener.onDiscountSelect(position, (CartSelectDiscountData) discountRef.element);
    }
}
