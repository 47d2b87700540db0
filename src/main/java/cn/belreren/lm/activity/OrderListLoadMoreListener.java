/*
 * Fetches the next page of orders when the order list reaches its footer. It does this by raising
 * the activity's page number and calling fetchOrders.
 */
package cn.belreren.lm.activity;

import app.ui.adapter.HeaderFooterAdapter;

final class OrderListLoadMoreListener implements HeaderFooterAdapter.OnLoadMoreListener {
    final OrderListActivity activity;

    @Override
    public final void onLoadMore() {
        // This is skipped while a load-more is flagged, or before the first order request exists,
        // because the observer is null until then.
        if (this.activity.getLoadingMore() || this.activity.getOrderObserver() == null) {
            return;
        }
        io.reactivex.observers.DisposableObserver orderObserver = this.activity.getOrderObserver();
        // Only request the next page once the previous request has finished.
        if (orderObserver.isDisposed()) {
            OrderListActivity orderListActivity = this.activity;
            orderListActivity.setPageNum(orderListActivity.getPageNum() + 1);
            this.activity.fetchOrders();
        }
    }

    OrderListLoadMoreListener(OrderListActivity orderListActivity) {
        this.activity = orderListActivity;
    }
}
