/*
 * Drives paging and image loading for a product list. Scroll states pause Glide while the list is
 * dragged and resume it when the list is idle. Reaching the last item asks DesignActivity to load
 * the next page, using the keyword, brand and category from ProductPopupCallback and the
 * activity's tab and sub indexes. requestedItemCount is the only state kept here.
 */
package cn.belreren.cm.activity.design;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ProductListScrollListener extends RecyclerView.OnScrollListener {
    final ProductPopupCallback holder;
    final LinearLayoutManager layoutManager;
    /**
     * The item count for which a load was last requested. Starting at -1 means the first time the
     * end is reached always differs from it and loads.
     */
    private int requestedItemCount = -1;

    ProductListScrollListener(ProductPopupCallback productListHolder, LinearLayoutManager linearLayoutManager) {
        this.holder = productListHolder;
        this.layoutManager = linearLayoutManager;
    }

    /**
     * Idle resumes Glide's requests and dragging pauses them. Settling does nothing. Failures are
     * printed and not rethrown.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            try {
                if (this.holder.activity.getContext() != null) {
                    com.bumptech.glide.Glide.with(this.holder.activity.getContext()).resumeRequests();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            try {
                if (this.holder.activity.getContext() != null) {
                    com.bumptech.glide.Glide.with(this.holder.activity.getContext()).pauseRequests();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        // This is checked on every onScrolled call, but the index advances and loads only once
        // for each item count while the condition holds.
        int itemCount = this.layoutManager.getItemCount();
        // With 20 items and item 19 visible, requestedItemCount becomes 20 and one load runs; once
        // 40 items are loaded, reaching item 39 loads again, while a load that adds nothing leaves
        // the count at 20 and stops further loads. An empty list also triggers once, because
        // findLastVisibleItemPosition returns NO_POSITION, -1, which equals 0 - 1.
        if (this.layoutManager.findLastVisibleItemPosition() == itemCount - 1 && itemCount != this.requestedItemCount) {
            this.requestedItemCount = itemCount;
            // The tab index is incremented before it is read back into "begin", so the request
            // carries the new value.
            this.holder.activity.setTabIndex(this.holder.activity.getTabIndex() + 1);
            HashMap hashMap = new HashMap();
            String str = this.holder.keyword;
            // The keyword is put even when it is null, while the two values below are added only
            // when they are non-null.
            hashMap.put("productId", str);
            String str2 = this.holder.brandName;
            if (str2 != null) {
                hashMap.put("productSeries", str2);
            }
            String str3 = this.holder.categoryName;
            if (str3 != null) {
                hashMap.put("brandId", str3);
            }
            hashMap.put("begin", Integer.valueOf(this.holder.activity.getTabIndex()));
            hashMap.put("size", Integer.valueOf(this.holder.activity.getSubIndex()));
            DesignActivity.loadProducts(this.holder.activity, hashMap);
        }
    }
}
