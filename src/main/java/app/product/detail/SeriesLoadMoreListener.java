/*
 * Requests the next series page near the list end. It does so only when the fragment's loading
 * flag is false and the previous request's Disposable exists and is disposed, so pages are fetched
 * one at a time.
 */
package app.product.detail;

import app.ui.adapter.HeaderFooterAdapter;

final class SeriesLoadMoreListener implements HeaderFooterAdapter.OnLoadMoreListener {
    final ProductSeriesFragment fragment;

    @Override
    public final void onLoadMore() {
        if(!fragment.getLoading() && fragment.getDisposable() != null && fragment.getDisposable().isDisposed()) {
            fragment.setPageNum(fragment.getPageNum() + 1);
            fragment.loadProducts();
        }

    }

    SeriesLoadMoreListener(ProductSeriesFragment fragment) {
        this.fragment = fragment;
    }
}
