/*
 * Queued by ShopProductObserver2 after it empties the product grid for a first page that has no
 * results. It notifies the shop activity's product adapter so the grid redraws. A missing adapter
 * ends in a NullPointerException from throw null instead of being skipped.
 */
package cn.belreren.cm.activity;

import androidx.recyclerview.widget.RecyclerView;

final class ShopProductNotifyRunnable implements Runnable {
    final ShopProductObserver2 observer;

    ShopProductNotifyRunnable(ShopProductObserver2 shopProductObserver2) {
        observer = shopProductObserver2;
    }

    @Override
    public final void run() {
        RecyclerView.Adapter adapter = ShopActivity.getProductAdapter(observer.activity);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            throw null;
        }
    }
}
