/*
 * When a spec is chosen in the SKU dialog, a non-empty product id replaces the activity's current
 * one and the detail is reloaded. Either way the dialog is dismissed and the activity's
 * add-to-cart step runs.
 */
package cn.belreren.lm.activity;

import android.text.TextUtils;

import cn.belreren.lm.widget.ProductSkuDialog;

/**
 * 规格选择监听器
 */
public final class SkuSelectListener implements ProductSkuDialog.CartListener {
    final ProductDetailActivityV2 activity;

    SkuSelectListener(ProductDetailActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onAddToCart(String productId) {
        if (!TextUtils.isEmpty(productId)) {
            ProductDetailActivityV2.setProductId(this.activity, productId);
            ProductDetailActivityV2.loadDetailAccess(this.activity);
        }
        ProductDetailActivityV2.getSpuDialog(this.activity).dismiss();
        ProductDetailActivityV2.addToCartAccess(this.activity);
    }
}
