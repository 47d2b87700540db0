/*
 * Load-more hook for ShopActivity's product list. When the conditions below hold, it shows the
 * loading state, advances the page counter that matches the shop type and starts that type's
 * product load.
 */
package cn.belreren.cm.activity;

import app.ui.adapter.HeaderFooterAdapter;
import cn.belreren.cm.bean.product.SearchSerial;

import kotlin.jvm.internal.Intrinsics;

final class ShopLoadMoreCallback implements HeaderFooterAdapter.OnLoadMoreListener {
    final ShopActivity activity;

    @Override
    public final void onLoadMore() {
        // Loads only while isNoMoreData is false and the previous subscription exists and is
        // disposed. ShopProductObserver sets noMoreData on an empty page, which ends further loading.
        if (!ShopActivity.isNoMoreData(this.activity) && ShopActivity.getSubscription(this.activity) != null) {
            io.reactivex.observers.DisposableObserver subscription = ShopActivity.getSubscription(this.activity);
            if (subscription == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            // A subscription that is not yet disposed makes the whole call a no-op.
            if (subscription.isDisposed()) {
                this.activity.showLoading();
                // Shop type "self" advances pageNum and loads self products. Any other value, null
                // included, advances pageNumber and loads eds products.
                if (Intrinsics.areEqual((Object) ShopActivity.getShopType(this.activity), (Object) "self")) {
                    SearchSerial serial = ShopActivity.getSearchSerial(this.activity);
                    serial.setPageNum(serial.getPageNum() + 1);
                    ShopActivity.invokeLoadSelfProducts(this.activity);
                } else {
                    SearchSerial serial = ShopActivity.getSearchSerial(this.activity);
                    serial.setPageNumber(serial.getPageNumber() + 1);
                    ShopActivity.invokeLoadEdsProducts(this.activity);
                }
            }
        }

    }

    ShopLoadMoreCallback(ShopActivity activity) {
        this.activity = activity;
    }
}
