package app.product.detail;

import app.ui.adapter.HeaderFooterAdapter;

final class SeriesLoadMoreListener implements HeaderFooterAdapter.OnLoadMoreListener {
    final ProductSeriesFragment fragment;

    @Override
    public final void onLoadMore() {
        // Advances the page only while isLoading is false and the earlier request's disposable is
        // disposed, so a request in flight blocks another.
        if(!ProductSeriesFragment.isLoading(fragment) && ProductSeriesFragment.disposableOf(fragment) != null && ProductSeriesFragment.requireDisposable(fragment).isDisposed()) {
            ProductSeriesFragment.setPageNum(fragment, ProductSeriesFragment.getPageNum(fragment) + 1);
            ProductSeriesFragment.loadProducts(fragment);
        }

    }

    SeriesLoadMoreListener(ProductSeriesFragment fragment) {
        this.fragment = fragment;
    }
}
