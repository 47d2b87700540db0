/*
 * Handles each series page response. The first page replaces the fragment's items and builds the
 * list. Later pages are appended through a runnable posted to the series RecyclerView. An empty or
 * short page closes paging and shows the finished tip. The observer shares pageNum, pageSize and
 * the loading flag with SeriesLoadMoreCallback, which advances the page.
 */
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
        Collection list = ((SeriesProduct)t.getData()).getList();
        // An empty page closes paging. On page 1 the list is still built empty. On later pages
        // only the finished tip appears.
        if (list == null || list.isEmpty()) {
            owner.setLoading(true);
            if (owner.getPageNum() == 1) {
                owner.setupRecyclerView();
            } else {
                owner.getLoadingView().showTip("已加载完毕");
            }
        } else {
            // Page 1 replaces the stored items and rebuilds the adapter. Later pages are appended
            // on the UI thread by SeriesProductsAppendRunnable.
            if (owner.getPageNum() == 1) {
                owner.setItems(((SeriesProduct)t.getData()).getList());
                owner.setupRecyclerView();
            } else {
                ((RecyclerView)owner.getCachedView(ViewIds.rv_series)).post(new SeriesProductsAppendRunnable(this, t));
            }

            // A page shorter than pageSize is the last one. For example, with pageSize 10, a page
            // of 4 items sets loading to true, which stops the load-more callback.
            if (((SeriesProduct)t.getData()).getList().size() < owner.getPageSize()) {
                owner.setLoading(true);
                owner.getLoadingView().showTip("已加载完毕");
            }
        }
    }

    SeriesProductObserver(ProductSeriesFragment owner, BaseActivity context) {
        super(context);
        this.owner = owner;
    }
}
