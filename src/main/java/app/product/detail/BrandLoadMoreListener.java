/*
 * Requests the next brand page when the list nears its end. It does so only when the fragment is
 * not marked fully loaded and the previous request's Disposable exists and is disposed, so one
 * request runs at a time.
 */
package app.product.detail;

import app.ui.adapter.HeaderFooterAdapter;

final class BrandLoadMoreListener implements HeaderFooterAdapter.OnLoadMoreListener {
    final ProductSameFragment fragment;

    @Override
    public final void onLoadMore() {
        if(!fragment.getLoaded() && fragment.getDisposable() != null && fragment.getDisposable().isDisposed()) {
            fragment.setPageNum(fragment.getPageNum() + 1);
            fragment.loadProducts();
        }

    }

    BrandLoadMoreListener(ProductSameFragment fragment) {
        this.fragment = fragment;
    }
}
