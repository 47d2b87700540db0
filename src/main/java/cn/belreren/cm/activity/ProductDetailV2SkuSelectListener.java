/*
 * Reacts to the spec choice in the add-to-cart dialog of ProductDetailActivityV2. A non-empty pId
 * replaces the activity's product id and reloads the product detail. Whether or not pId is empty,
 * the dialog is then dismissed and callAddToCart runs; a null pId throws at the parameter check.
 */
package cn.belreren.cm.activity;

import android.text.TextUtils;

import cn.belreren.cm.widget.AddCartDialog;
import kotlin.jvm.internal.Intrinsics;

/** 选择商品规格后加入购物车监听  */
public final class ProductDetailV2SkuSelectListener implements AddCartDialog.OnAddToCartListener {
  /** 外部类实例  */
  final ProductDetailActivityV2 activity;

  @Override
  public void onAddToCart(String pId) {
    Intrinsics.checkParameterIsNotNull(pId, "pId");
    if (!TextUtils.isEmpty(pId)) {
      ProductDetailActivityV2.setProductId(activity, pId);
      ProductDetailActivityV2.callLoadProductDetail(ProductDetailV2SkuSelectListener.this.activity);
    }
    // Dismissal and callAddToCart sit outside the if, so they run even for an empty pId.
    ProductDetailActivityV2.getSpuDialog(activity).dismiss();
    ProductDetailActivityV2.callAddToCart(ProductDetailV2SkuSelectListener.this.activity);
  }

  ProductDetailV2SkuSelectListener(ProductDetailActivityV2 receiver) {
    activity = receiver;
  }
}
