/*
 * A Runnable that redraws the cart list by calling notifyDataSetChanged on the adapter of the host
 * listener's activity; it does nothing while no adapter is set.
 */
package cn.belreren.lm.activity;

import androidx.recyclerview.widget.RecyclerView;

final class CartRefreshRunnable implements Runnable {
    final CartSelectAllListener host;

    @Override
    public final void run() {
        RecyclerView.Adapter adapter = host.activity.getCartAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    CartRefreshRunnable(CartSelectAllListener listener) {
        host = listener;
    }
}
