/*
 * Handles each page of the product-series request. Page 1 replaces the fragment's series list and
 * builds the adapter, and later pages are appended via SeriesAppendRunnable. A short or empty page
 * sets the fragment's loading flag to true, which SeriesLoadMoreListener reads as no more pages.
 */
package app.product.detail;

import androidx.recyclerview.widget.RecyclerView;

import app.request.RequestSubscriber;
import app.resources.CartResIds;

import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.lm.bean.product.SeriesProduct;

import java.util.Collection;

public final class SeriesProductObserver extends RequestSubscriber<RespMsg<SeriesProduct>> {
    final ProductSeriesFragment fragment;

    @Override
    public void onNext(RespMsg<SeriesProduct> t) {
        super.onNext(t);
        // A null data object and a null list are both handled as an empty page.
        Collection list = t.getData() == null ? null : t.getData().getList();
        if (list != null && !list.isEmpty()) {
            if (this.fragment.getPageNum() == 1) {
                this.fragment.setSeriesList(t.getData().getList());
                this.fragment.setupAdapter();
            } else {
                RecyclerView recyclerView = (RecyclerView)this.fragment.getCachedView(CartResIds.rv_series);
                // Posting defers the append and notify to the RecyclerView's UI queue rather than
                // changing adapter data inside this callback.
                recyclerView.post(new SeriesAppendRunnable(this, t));
            }

            // A page smaller than the page size ends paging. For example, with a page size of 10,
            // a 4-item reply stops further loads and shows the end tip.
            if (t.getData().getList().size() < this.fragment.getPageSize()) {
                this.fragment.setLoading(true);
                this.fragment.getLoadingView().showTip("已加载完毕");
            }
        } else {
            this.fragment.setLoading(true);
            // An empty first page still builds the adapter, so the list shows empty. An empty
            // later page only shows the end tip.
            if (this.fragment.getPageNum() == 1) {
                this.fragment.setupAdapter();
            } else {
                this.fragment.getLoadingView().showTip("已加载完毕");
            }
        }

    }

    SeriesProductObserver(ProductSeriesFragment fragment, BaseActivity activity) {
        super(activity);
        this.fragment = fragment;
    }
}
