/*
 * Redraws the order list of an OrderListActivity by notifying its adapter, and skips this when no
 * adapter is set. Unlike OrderListPostRunnable, it holds the activity directly instead of going
 * through the tab listener.
 */
package cn.belreren.cm.activity;

import androidx.recyclerview.widget.RecyclerView;

final class OrderListRefreshRunnable implements Runnable {
    final OrderListActivity activity;

    OrderListRefreshRunnable(OrderListActivity orderListActivity) {
        activity = orderListActivity;
    }

    @Override
    public final void run() {
        RecyclerView.Adapter adapter = OrderListActivity.getAdapter(activity);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
