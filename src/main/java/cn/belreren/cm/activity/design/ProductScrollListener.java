/*
 * Drives paging and the status text of the product grid as it scrolls. It pauses Glide image
 * requests during a fling and resumes them when scrolling stops.
 */
package cn.belreren.cm.activity.design;

import kotlin.jvm.internal.Intrinsics;

import android.widget.AbsListView;
import android.view.View;

import java.util.List;
import java.util.Map;

    public final class ProductScrollListener implements AbsListView.OnScrollListener {

        final DesignProductActivity activity;

        ProductScrollListener(DesignProductActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            // The next page loads only when the last item is visible, load-more is allowed, the
            // grid cannot scroll further down and more than 47 items exist. For example, 48 items
            // with 8 visible from position 40 gives 40 + 8 = 48 >= 48, so a load starts; with 30
            // items this branch never runs.
            if (firstVisibleItem + visibleItemCount >= totalItemCount
                    && DesignProductActivity.isLoadMore(activity)
                    && !activity.getBinding3().gridView.canScrollVertically(1)
                    && totalItemCount != 0
                    && totalItemCount > 47) {
                // Load-more is switched off before the request, so later scroll events cannot
                // start a second one; ProductListCallback switches it back on.
                DesignProductActivity.updateLoadMoreFor(activity, false);
                // The page counter is static on DesignProductActivity and is raised before the
                // request is made.
                DesignProductActivity.setPageBegin(DesignProductActivity.getPageBegin() + 1);
                DesignProductActivity designProductActivity = activity;
                Map filterParams = DesignProductActivity.getFilterParams(designProductActivity);
                if (filterParams == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                DesignProductActivity.loadProductsFor(designProductActivity, filterParams, true);
                activity.getBinding3().priceText.setVisibility(View.VISIBLE);
                activity.getBinding3().priceText.setText("正在加载更多!");
            } else if (activity.getBinding3().gridView.canScrollVertically(1)) {
                activity.getBinding3().priceText.setVisibility(View.GONE);
            } else if (!activity.getBinding3().gridView.canScrollVertically(1)) {
                List productList = DesignProductActivity.getProductList(activity);
                if (productList == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // With four items or fewer, no tip is shown at the bottom.
                if (productList.size() <= 4) {
                    activity.getBinding3().priceText.setVisibility(View.GONE);
                    return;
                }
                List productList2 = DesignProductActivity.getProductList(activity);
                if (productList2 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // At the bottom with under 48 items, the finished text is shown; with 48 or more,
                // the tip stays visible with whatever text it already has.
                if (productList2.size() < 48) {
                    activity.getBinding3().priceText.setVisibility(View.VISIBLE);
                    activity.getBinding3().priceText.setText("加载完毕..");
                } else {
                    activity.getBinding3().priceText.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            // State 0 is idle and 2 is fling, so a touch scroll (1) leaves image requests as they
            // are.
            if (scrollState != 0) {
                try {
                    if (scrollState == 2) {
                        if (activity.getContext() != null) {
                            com.bumptech.glide.Glide.with(activity.getContext()).pauseRequests();
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            try {
                if (activity.getContext() != null) {
                    com.bumptech.glide.Glide.with(activity.getContext()).resumeRequests();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
