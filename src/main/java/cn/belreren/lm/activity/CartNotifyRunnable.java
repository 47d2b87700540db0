/*
 * Tells the cart adapter that its whole data set changed; a quantity update posts it to the cart
 * RecyclerView, so it runs on that view's message queue.
 */
package cn.belreren.lm.activity;

import androidx.recyclerview.widget.RecyclerView;

final class CartNotifyRunnable implements Runnable {
    final CartQtyUpdateObserver observer;

    @Override
    public final void run() {
        RecyclerView.Adapter adapter = this.observer.cartActivity.getCartAdapter();
        adapter.notifyDataSetChanged();
    }

    CartNotifyRunnable(CartQtyUpdateObserver cartQtyUpdateObserver) {
        this.observer = cartQtyUpdateObserver;
    }
}
