/*
 * Receives the product id chosen in ProductSkuDialog. A non-empty id replaces the activity's
 * product id and reloads the detail. The spec dialog is then dismissed and addToCart runs for any
 * non-null id, empty or not.
 */
package cn.belreren.lm.activity;

import android.text.TextUtils;

import cn.belreren.lm.widget.ProductSkuDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ProductSpecSelectListener implements ProductSkuDialog.CartListener {
    final ProductDetailActivity activity;

    ProductSpecSelectListener(ProductDetailActivity productDetailActivity) {
        activity = productDetailActivity;
    }

    @Override
    public void onAddToCart(String productId) {
        Intrinsics.checkParameterIsNotNull(productId, "pId");
        if (!TextUtils.isEmpty(productId)) {
            activity.setProductId(productId);
            activity.loadDetail();
        }
        activity.getSpuDialog().dismiss();
        activity.addToCart();
    }
}
