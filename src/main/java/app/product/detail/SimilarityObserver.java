/*
 * Handles the similar-products reply, which arrives as a single list without paging. A non-empty
 * list replaces the fragment's list, an empty or null one shows the end tip, and the adapter is
 * built in both cases.
 */
package app.product.detail;

import app.request.RequestSubscriber;

import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.lm.bean.product.SimilarityProduct;

import java.util.List;

public final class SimilarityObserver extends RequestSubscriber<RespMsg<List<SimilarityProduct>>> {
    final ProductSimilarityFragment fragment;

    @Override
    public void onNext(RespMsg<List<SimilarityProduct>> t) {
        super.onNext(t);
        List<SimilarityProduct> data = t.getData();
        if (data != null && !data.isEmpty()) {
            this.fragment.setSimilarityList(data);
        } else {
            this.fragment.getLoadingView().showTip("已加载完毕");
        }

        // Runs in both branches, so an empty reply still builds an adapter over whatever list the
        // fragment already holds.
        this.fragment.setupAdapter();
    }

    SimilarityObserver(ProductSimilarityFragment fragment, BaseActivity activity) {
        super(activity);
        this.fragment = fragment;
    }
}
