/*
 * Posted by CartRemoveObserver after entries are deleted. It calls notifyDataSetChanged so every
 * row rebinds to the trimmed list, and a null adapter at run time throws NullPointerException.
 */
package cn.belreren.cm.activity;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

final class RemoveCartRunnable implements Runnable {

    final CartRemoveObserver owner;

    RemoveCartRunnable(CartRemoveObserver cartRemoveObserver) {
        this.owner = cartRemoveObserver;
    }

    @Override
    public final void run() {
        RecyclerView.Adapter cartAdapter = CartActivity.getCartAdapter(owner.activity);

        if (cartAdapter != null) {
            cartAdapter.notifyDataSetChanged();
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
