package app.product.fragment;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.ErrorHandlingObserver;
import app.base2.ViewIds;

import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.cm.bean.product.SeriesProduct;

import org.jetbrains.annotations.NotNull;

import java.util.Collection;

public final class SeriesProductObserver extends ErrorHandlingObserver<RespMsg<SeriesProduct>> {
    final ProductSeriesFragment owner;

    @Override
    public void onNext(@NotNull RespMsg<SeriesProduct> t) {
        super.onNext(t);
        // Any page that returns no items stops load-more. On page 1 the list is rebuilt, which
        // shows the empty result.
        Collection list = ((SeriesProduct)t.getData()).getList();
        if (list == null || list.isEmpty()) {
            ProductSeriesFragment.setLoading(owner, true);
            if (ProductSeriesFragment.getPageNum(owner) == 1) {
                ProductSeriesFragment.rebuildRecyclerView(owner);
            } else {
                ProductSeriesFragment.requireLoadingView(owner).showMessage("已加载完毕");
            }
        } else {
            if (ProductSeriesFragment.getPageNum(owner) == 1) {
                ProductSeriesFragment.setItems(owner, ((SeriesProduct)t.getData()).getList());
                ProductSeriesFragment.rebuildRecyclerView(owner);
            } else {
                ((RecyclerView)owner.getCachedView(ViewIds.rv_series)).post(new SeriesProductsAppendRunnable(this, t));
            }

            // A short page is the last one. With page size 10, a page of 7 items ends loading.
            if (((SeriesProduct)t.getData()).getList().size() < ProductSeriesFragment.getPageSize(owner)) {
                ProductSeriesFragment.setLoading(owner, true);
                ProductSeriesFragment.requireLoadingView(owner).showMessage("已加载完毕");
            }
        }
    }

    SeriesProductObserver(ProductSeriesFragment owner, BaseActivity context) {
        super(context);
        this.owner = owner;
    }
}
