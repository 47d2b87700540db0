/*
 * Handles the result of adding a product to the cart in ProductDetailActivityV2. The server
 * message is shown as a toast whatever the code. On code 200 the cart badge goes up by one at
 * once. When the stream completes, callLoadCartCount is invoked.
 */
package cn.belreren.cm.activity;

import android.widget.TextView;

import app.base2.ViewIds;
import app.dialog.ErrorHandlingObserver;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;
import kotlin.jvm.internal.Intrinsics;

/** 添加购物车监听  */
public final class ProductDetailAddCartObserver extends ErrorHandlingObserver<RespMsg<String>> {
  /** 外部类实例  */
  final ProductDetailActivityV2 activity;

  ProductDetailAddCartObserver(ProductDetailActivityV2 receiver,
                               BaseActivity activity,
                               LoadingDialogHelper helper) {
    super(activity, helper);
    this.activity = receiver;
  }

  @Override public void onNext(RespMsg<String> t) {
    Intrinsics.checkParameterIsNotNull(t, "t");
    super.onNext(t);
    activity.showToast(t.getMessage());
    if (t.getCode() == 200) {
      TextView tv_ = (TextView) activity.findViewCached(ViewIds.tv_cart_num);
      Intrinsics.checkExpressionValueIsNotNull((Object) tv_, "tv_cart_num");
      TextView tv_cart_num = (TextView) activity.findViewCached(ViewIds.tv_cart_num);
      Intrinsics.checkExpressionValueIsNotNull((Object) tv_cart_num, "tv_cart_num");
      // The badge text must parse as an integer: "3" becomes "4", while non-numeric text throws
      // NumberFormatException.
      String s = String.valueOf(1 + Integer.parseInt(tv_cart_num.getText().toString()));
      tv_.setText(s);
    }
  }

  @Override public void onComplete() {
    super.onComplete();
    // This runs after super.onComplete on every completion, whether the code was 200 or not.
    ProductDetailActivityV2.callLoadCartCount(activity);
  }
}
