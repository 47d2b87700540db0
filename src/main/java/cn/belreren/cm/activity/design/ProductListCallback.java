/*
 * Receives a page of products for the design product screen and either appends it to the adapter
 * or replaces the whole list, depending on whether the request was a load-more. It also updates
 * the status text and the load-more flag. Each path that returns normally, and the error path,
 * allow sorting again.
 */
package cn.belreren.cm.activity.design;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.dialog.ProgressErrorObserver;
import cn.belreren.cm.adapter.design.DesignProductAdapter;
import cn.belreren.cm.bean.buy.ProductBeanV4;

import java.util.List;

    public final class ProductListCallback extends ProgressErrorObserver<List<ProductBeanV4>> {

        final DesignProductActivity activity;
        /**
         * True for a next-page request, false for a fresh load that replaces the list.
         */
        final boolean isAppend;

        ProductListCallback(DesignProductActivity activity, boolean isAppend,Context context) {
            super(context);
            this.activity = activity;
            this.isAppend = isAppend;
        }

        @Override
        public void onNext(List<ProductBeanV4> list) {
            if (isAppend) {
                // An empty next page ends paging: size 0 is always below 48, so the tip shows the
                // finished text and load-more is not turned back on. A null page throws here.
                if (list == null || list.isEmpty()) {
                    if (list == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (list.size() < 48) {
                        TextView loadTipsTv = activity.getBinding3().priceText;
                        Intrinsics.checkExpressionValueIsNotNull(loadTipsTv, "binding.loadTipsTv");
                        loadTipsTv.setVisibility(View.VISIBLE);
                        TextView loadTipsTv1 = activity.getBinding3().priceText;
                        Intrinsics.checkExpressionValueIsNotNull(loadTipsTv1, "binding.loadTipsTv");
                        loadTipsTv1.setText("加载完毕!");
                        DesignProductActivity.setCanSort(activity, true);
                        return;
                    }
                }
                // A non-empty page re-enables load-more before appending, even when it has fewer
                // than 48 items.
                DesignProductActivity.updateLoadMoreFor(activity, true);
                DesignProductAdapter adapter = DesignProductActivity.getProductAdapter(activity);
                if (adapter != null) {
                    adapter.addProducts(list);
                }else{
                    Intrinsics.throwNpe();
                    throw null;
                }

                TextView loadTipsTv = activity.getBinding3().priceText;
                Intrinsics.checkExpressionValueIsNotNull(loadTipsTv, "binding.loadTipsTv");
                // The tip is hidden once the new items are in the grid.
                loadTipsTv.setVisibility(View.GONE);
            } else {
                TextView loadTipsTv = activity.getBinding3().priceText;
                Intrinsics.checkExpressionValueIsNotNull(loadTipsTv, "binding.loadTipsTv");
                loadTipsTv.setVisibility(View.GONE);
                DesignProductActivity designProductActivity = activity;
                if (list != null) {
                    // A fresh load replaces the whole list, and a null list throws.
                    DesignProductActivity.setProductList(designProductActivity, list);
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
                DesignProductActivity.updateLoadMoreFor(activity, true);
            }
            DesignProductActivity.setCanSort(activity, true);
        }

        @Override
        public void onError(Throwable e) {
            // The base observer reports the error first, then sorting is unlocked so the user can
            // try again.
            super.onError(e);
            DesignProductActivity.setCanSort(activity, true);
        }
    }
