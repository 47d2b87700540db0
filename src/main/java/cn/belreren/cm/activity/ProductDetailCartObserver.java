/*
 * Shows the cart count received for ProductDetailActivity in its tv_cart_num badge. Only a 200
 * response changes the badge, writing the data through toString(). Any other code leaves the badge
 * as it was and shows no message.
 */
package cn.belreren.cm.activity;

import android.widget.TextView;

import app.base2.ViewIds;
import app.dialog.ErrorHandlingObserver;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;
import kotlin.jvm.internal.Intrinsics;

/** 获取购物车数量监听  */
public final class ProductDetailCartObserver extends ErrorHandlingObserver<RespMsg<String>> {
  /** 外部类实例  */
  final ProductDetailActivity activity;

  ProductDetailCartObserver(ProductDetailActivity receiver,
                            BaseActivity activity,
                            LoadingDialogHelper helper) {
    super(activity, helper);
    this.activity = receiver;
  }

  @Override public void onNext(RespMsg<String> t) {
    Intrinsics.checkParameterIsNotNull(t, "t");
    super.onNext(t);
    if (t.getCode() == 200) {
      TextView tv_cart_num = (TextView) activity.findCachedView(ViewIds.tv_cart_num);
      Intrinsics.checkExpressionValueIsNotNull((Object) tv_cart_num, "tv_cart_num");
      tv_cart_num.setText(t.getData().toString());
    }
  }
}
