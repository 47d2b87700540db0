/*
 * Posted by CartUpdateObserver to rv_cart. When it runs it redraws the whole cart list through
 * notifyDataSetChanged on the CartActivity adapter, and it throws NullPointerException if that
 * adapter is null by then.
 */
package cn.belreren.cm.activity;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

final class RefreshCartRunnable implements Runnable {
    final CartUpdateObserver owner;

    RefreshCartRunnable(CartUpdateObserver cartUpdateObserver) {
        this.owner = cartUpdateObserver;
    }

    @Override
    public final void run() {
        RecyclerView.Adapter adapter = CartActivity.getCartAdapter(this.owner.activity);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
