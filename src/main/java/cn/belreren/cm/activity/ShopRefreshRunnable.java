/*
 * Runnable that ShopProductObserver posts to the product list. When run, it redraws the whole
 * product adapter of the observer's ShopActivity, throwing if that adapter is null by then.
 */
package cn.belreren.cm.activity;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

final class ShopRefreshRunnable implements Runnable {
    final ShopProductObserver observer;

    @Override
    public final void run() {
        RecyclerView.Adapter adapter = ShopActivity.getProductAdapter(observer.activity);
        if (adapter == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        adapter.notifyDataSetChanged();
    }

    ShopRefreshRunnable(ShopProductObserver observer) {
        this.observer = observer;
    }
}
