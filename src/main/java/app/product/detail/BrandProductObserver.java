/*
 * Handles each page of the same-brand product request. Page 1 replaces the fragment's list and
 * builds the adapter, and later pages are appended through BrandAppendRunnable. A short or empty
 * page sets the fragment's loaded flag, which stops BrandLoadMoreListener from requesting more.
 */
package app.product.detail;

import androidx.recyclerview.widget.RecyclerView;

import app.request.RequestSubscriber;
import app.resources.CartResIds;

import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.lm.bean.product.BrandProduct;

import java.util.Collection;

public final class BrandProductObserver extends RequestSubscriber<RespMsg<BrandProduct>> {
    final ProductSameFragment fragment;

    @Override
    public void onNext(RespMsg<BrandProduct> t) {
        super.onNext(t);
        // Null data and a null list are both treated as empty.
        Collection list = t.getData() == null ? null : t.getData().getList();
        if (list != null && !list.isEmpty()) {
            if (this.fragment.getPageNum() == 1) {
                this.fragment.setBrandProducts(t.getData().getList());
                this.fragment.setupAdapter();
            } else {
                RecyclerView recyclerView = (RecyclerView) this.fragment.getCachedView(CartResIds.rv_same_brand);
                // Posting defers the append and notify to the RecyclerView's UI queue instead of
                // changing adapter data here.
                recyclerView.post(new BrandAppendRunnable(this, t));
            }

            // A page shorter than the page size is the last one. With a page size of 10, a reply
            // of 7 items marks loading done and shows the end tip.
            if (t.getData().getList().size() < this.fragment.getPageSize()) {
                this.fragment.setLoaded(true);
                this.fragment.getLoadingView().showTip("已加载完毕");
            }
        } else {
            this.fragment.setLoaded(true);
            // On page 1 an empty reply still builds the adapter, so the list appears with no
            // items. Later pages only show the end tip.
            if (this.fragment.getPageNum() == 1) {
                this.fragment.setupAdapter();
            } else {
                this.fragment.getLoadingView().showTip("已加载完毕");
            }
        }

    }

    BrandProductObserver(ProductSameFragment fragment, BaseActivity activity) {
        super(activity);
        this.fragment = fragment;
    }
}
