/*
 * Loads the next page of the store's product list when the adapter reports that its footer was
 * reached. It does this by raising the activity's page number and calling its product load.
 */
package cn.belreren.lm.activity;

import app.ui.adapter.HeaderFooterAdapter;

final class BusinessDetailLoadMoreListener implements HeaderFooterAdapter.OnLoadMoreListener {
    final BusinessDetailActivity activity;

    @Override
    public final void onLoadMore() {
        // Nothing happens while a load-more is already flagged, or before any product request
        // exists, because the disposable is null until then.
        if (BusinessDetailActivity.isLoadingMore(this.activity) || BusinessDetailActivity.getOrderDisposable(this.activity) == null) {
            return;
        }
        io.reactivex.observers.DisposableObserver orderDisposable = BusinessDetailActivity.getOrderDisposable(this.activity);
        // Only request the next page once the previous request has finished.
        if (orderDisposable.isDisposed()) {
            this.activity.prepareLoadMore();
            BusinessDetailActivity businessDetailActivity = this.activity;
            // The page number is raised before loadProducts is called, for example from 1 to 2.
            BusinessDetailActivity.setPageNum(businessDetailActivity, BusinessDetailActivity.getPageNum(businessDetailActivity) + 1);
            BusinessDetailActivity.loadProducts(this.activity);
        }
    }

    BusinessDetailLoadMoreListener(BusinessDetailActivity businessDetailActivity) {
        this.activity = businessDetailActivity;
    }
}
