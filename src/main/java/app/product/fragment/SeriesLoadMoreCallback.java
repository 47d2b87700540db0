package app.product.fragment;

import app.ui.adapter.HeaderFooterAdapter;

final class SeriesLoadMoreCallback implements HeaderFooterAdapter.OnLoadMoreListener {
    final ProductSeriesFragment owner;

    @Override
    public final void onLoadMore() {
        // Loads the next page only when nothing is loading and the previous request exists and is
        // already disposed.
        if (!ProductSeriesFragment.isLoading(owner) && ProductSeriesFragment.getDisposable(owner) != null && ProductSeriesFragment.requireDisposable(owner).isDisposed()) {
            ProductSeriesFragment fragment = owner;
            // The page number is raised before the request so that refreshProducts fetches the
            // next page.
            ProductSeriesFragment.setPageNum(owner, ProductSeriesFragment.getPageNum(fragment) + 1);
            ProductSeriesFragment.refreshProducts(owner);
        }
    }

    SeriesLoadMoreCallback(ProductSeriesFragment owner) {
        this.owner = owner;
    }
}
