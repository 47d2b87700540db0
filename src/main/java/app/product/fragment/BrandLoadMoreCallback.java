package app.product.fragment;

import app.ui.adapter.HeaderFooterAdapter;

final class BrandLoadMoreCallback implements HeaderFooterAdapter.OnLoadMoreListener {
    final ProductSameFragment owner;

    @Override
    public final void onLoadMore() {
        // Loads the next page only when nothing is loading and the previous request exists and is
        // already disposed.
        if (!ProductSameFragment.isLoading(owner) &&
                ProductSameFragment.getDisposable(owner) !=
                null && ProductSameFragment.requireDisposable(owner).isDisposed()) {
            ProductSameFragment fragment = owner;
            // The page number is raised before the request so that refreshProducts fetches the
            // next page.
            ProductSameFragment.setPageNum(owner, ProductSameFragment.getPageNum(fragment) + 1);
            ProductSameFragment.refreshProducts(owner);
        }
    }

    BrandLoadMoreCallback(ProductSameFragment owner) {
        this.owner = owner;
    }
}
