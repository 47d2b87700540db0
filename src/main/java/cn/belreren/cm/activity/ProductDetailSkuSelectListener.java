/*
 * Reacts to the add-to-cart choice in the product dialog of ProductDetailActivity. A non-empty pId
 * replaces the activity's product id and reloads the detail. Whether or not pId is empty, the
 * dialog is then dismissed and callAddToCart runs; a null pId throws at the parameter check.
 */
package cn.belreren.cm.activity;

import android.text.TextUtils;

import cn.belreren.cm.widget.AddCartDialog;
import kotlin.jvm.internal.Intrinsics;

/** 弹出商品选择弹框获取 id 并添加进购物车  */
public final class ProductDetailSkuSelectListener implements AddCartDialog.OnAddToCartListener {
  /** 外部类实例  */
  final ProductDetailActivity activity;

  @Override
  public void onAddToCart(String pId) {
    Intrinsics.checkParameterIsNotNull(pId, "pId");
    if (!TextUtils.isEmpty(pId)) {
      ProductDetailActivity.setProductId(activity, pId);
      ProductDetailActivity.callLoadDetail(ProductDetailSkuSelectListener.this.activity);
    }
    // Dismissal and callAddToCart sit outside the if, so they run even for an empty pId.
    ProductDetailActivity.getSpuDialog(activity).dismiss();
    ProductDetailActivity.callAddToCart(ProductDetailSkuSelectListener.this.activity);
  }

  ProductDetailSkuSelectListener(ProductDetailActivity receiver) {
    activity = receiver;
  }
}
