package app.product.detail;

import androidx.recyclerview.widget.RecyclerView;

import app.request.RequestSubscriber;
import app.resources.CartResIds;

import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.lm.bean.product.SeriesProduct;

import java.util.Collection;

/**
 * Handles one page of series products. Page 1 replaces the list and builds the adapter. Later
 * pages are appended by posting to the list.
 */
public final class SeriesProductObserver extends RequestSubscriber<RespMsg<SeriesProduct>> {
    final ProductSeriesFragment fragment;

    @Override
    public void onNext(RespMsg<SeriesProduct> t) {
        super.onNext(t);
        Collection list = t.getData().getList();
        if (list != null && !list.isEmpty()) {
            if (ProductSeriesFragment.getPageNum(this.fragment) == 1) {
                ProductSeriesFragment.setSeriesList(this.fragment, t.getData().getList());
                ProductSeriesFragment.setupAdapter(this.fragment);
            } else {
                RecyclerView recyclerView = (RecyclerView)this.fragment.findViewCached(CartResIds.rv_series);
                recyclerView.post(new SeriesAppendRunnable(this, t));
            }

            // setLoading(true) marks paging as finished here, and the load-more listener skips
            // while isLoading is true. A short page counts as the last one.
            if (t.getData().getList().size() < ProductSeriesFragment.getPageSize(this.fragment)) {
                ProductSeriesFragment.setLoading(this.fragment, true);
                ProductSeriesFragment.requireLoadingView(this.fragment).showMessage("已加载完毕");
            }
        } else {
            // A null or empty page ends paging. On page 1 the adapter is still built, so an empty
            // list is shown.
            ProductSeriesFragment.setLoading(this.fragment, true);
            if (ProductSeriesFragment.getPageNum(this.fragment) == 1) {
                ProductSeriesFragment.setupAdapter(this.fragment);
            } else {
                ProductSeriesFragment.requireLoadingView(this.fragment).showMessage("已加载完毕");
            }
        }

    }

    SeriesProductObserver(ProductSeriesFragment fragment, BaseActivity activity) {
        super(activity);
        this.fragment = fragment;
    }
}
