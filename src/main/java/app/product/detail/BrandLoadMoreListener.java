package app.product.detail;

import app.ui.adapter.HeaderFooterAdapter;

final class BrandLoadMoreListener implements HeaderFooterAdapter.OnLoadMoreListener {
    final ProductSameFragment fragment;

    /**
     * Loads the next page only when paging hasn't ended and the earlier request's disposable is
     * disposed, so requests don't overlap.
     */
    @Override
    public final void onLoadMore() {
        if(!ProductSameFragment.isLoaded(fragment) && ProductSameFragment.getDisposable(fragment) != null && ProductSameFragment.getDisposable2(fragment).isDisposed()) {
            ProductSameFragment.setPageNum(fragment, ProductSameFragment.getPageNum(fragment) + 1);
            ProductSameFragment.loadProducts(fragment);
        }

    }

    BrandLoadMoreListener(ProductSameFragment fragment) {
        this.fragment = fragment;
    }
}
