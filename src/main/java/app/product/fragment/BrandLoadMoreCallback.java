/*
 * Requests the next page of same-brand products when the list footer asks for more, but only while
 * paging is still open and no request is in flight.
 */
package app.product.fragment;

import app.ui.adapter.HeaderFooterAdapter;

final class BrandLoadMoreCallback implements HeaderFooterAdapter.OnLoadMoreListener {
    final ProductSameFragment owner;

    @Override
    public final void onLoadMore() {
        // The observer sets loading to true after an empty or short page, so true means no more
        // pages. A null disposable blocks paging before the first request, and one that is not yet
        // disposed blocks a second overlapping request.
        if (!owner.getLoading() &&
                owner.disposable !=
                null && owner.getDisposable().isDisposed()) {
            ProductSameFragment fragment = owner;
            // The page number is raised before loading so the request fetches the next page, e.g.
            // from 2 to 3.
            owner.setPageNum(fragment.getPageNum() + 1);
            owner.loadProducts();
        }
    }

    BrandLoadMoreCallback(ProductSameFragment owner) {
        this.owner = owner;
    }
}
