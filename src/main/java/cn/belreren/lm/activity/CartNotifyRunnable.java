package cn.belreren.lm.activity;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Posted by CartQtyUpdateObserver so the full list refresh runs later on the view's thread.
 */
final class CartNotifyRunnable implements Runnable {
    final CartQtyUpdateObserver observer;

    @Override
    public final void run() {
        RecyclerView.Adapter adapter = CartActivity.getCartAdapter(this.observer.cartActivity);
        adapter.notifyDataSetChanged();
    }

    CartNotifyRunnable(CartQtyUpdateObserver cartQtyUpdateObserver) {
        this.observer = cartQtyUpdateObserver;
    }
}
