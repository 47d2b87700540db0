/*
 * Redraw task queued by OrderTabCheckListener. It reaches the order list activity through the
 * listener and notifies that activity's adapter.
 */
package cn.belreren.cm.activity;

import androidx.recyclerview.widget.RecyclerView;

final class OrderListPostRunnable implements Runnable {
    final OrderTabCheckListener listener;

    OrderListPostRunnable(OrderTabCheckListener orderTabCheckListener) {
        listener = orderTabCheckListener;
    }

    @Override
    public final void run() {
        RecyclerView.Adapter adapter = OrderListActivity.getAdapter(listener.activity);
        // When no adapter has been set yet, the redraw is skipped rather than failing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
