/*
 * A quantity-removal observer posts this to the cart RecyclerView; when run, it tells the cart
 * adapter that its whole data set changed.
 */
package cn.belreren.lm.activity;

import androidx.recyclerview.widget.RecyclerView;

final class CartRefreshRunnable2 implements Runnable {
    final CartRemoveObserver observer;

    @Override
    public final void run() {
        RecyclerView.Adapter adapter = this.observer.cartActivity.getCartAdapter();
        adapter.notifyDataSetChanged();
    }

    CartRefreshRunnable2(CartRemoveObserver cartRemoveObserver) {
        this.observer = cartRemoveObserver;
    }
}
