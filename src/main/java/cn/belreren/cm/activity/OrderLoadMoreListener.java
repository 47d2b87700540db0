/*
 * Load-more hook for the order list. It requests the next page only when OrderListActivity is not
 * loading and its previous request callback exists and has been disposed.
 */
package cn.belreren.cm.activity;

import app.ui.adapter.HeaderFooterAdapter;

import kotlin.jvm.internal.Intrinsics;

final class OrderLoadMoreListener implements HeaderFooterAdapter.OnLoadMoreListener {
    final OrderListActivity activity;

    @Override
    public final void onLoadMore() {
        if (!OrderListActivity.isLoading(this.activity) && OrderListActivity.getRequestCallback(this.activity) != null) {
            io.reactivex.observers.DisposableObserver callback = OrderListActivity.getRequestCallback(this.activity);
            if (callback == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            if (callback.isDisposed()) {
                OrderListActivity current = this.activity;
                // Each accepted call raises pageNum by one, for example from 3 to 4, and only then
                // starts loadOrders.
                OrderListActivity.setPageNum(current, OrderListActivity.getPageNum(current) + 1);
                OrderListActivity.loadOrders(this.activity);
            }
        }

    }

    OrderLoadMoreListener(OrderListActivity activity) {
        this.activity = activity;
    }
}
