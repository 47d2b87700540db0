/*
 * Handles the similar-products response. It always shows the finished tip, stores the returned
 * products only when there are some, and then sets up the adapter. There is no paging here, so one
 * response completes the list.
 */
package app.product.fragment;

import app.dialog.ErrorHandlingObserver;

import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.cm.bean.product.SimilarityProduct;

import org.jetbrains.annotations.NotNull;

import java.util.Collection;
import java.util.List;

public final class SimilarityProductObserver extends ErrorHandlingObserver<RespMsg<List<SimilarityProduct>>> {
    final ProductSimilarityFragment owner;

    @Override
    public void onNext(@NotNull RespMsg<List<SimilarityProduct>> t) {
        super.onNext(t);
        // The tip is shown before the data is checked, because this single response is the whole
        // result.
        owner.getLoadingView().showTip("已加载完毕");
        Collection collection = t.getData();
        // A null or empty list keeps whatever products the fragment already holds. setupAdapter
        // still runs, so the list is built from those products.
        if (collection != null && !collection.isEmpty()) {
            ProductSimilarityFragment fragment = owner;
            List data = t.getData();
            fragment.setSimilarProducts(data);
        }
        owner.setupAdapter();
    }

    SimilarityProductObserver(ProductSimilarityFragment owner, BaseActivity context) {
        super(context);
        this.owner = owner;
    }
}
