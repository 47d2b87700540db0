/*
 * Shows the cart count returned by the server in tv_cart_num on the product detail page. Only a
 * 200 reply changes the text.
 */
package cn.belreren.cm.activity;

import android.widget.TextView;

import app.base2.ViewIds;
import app.dialog.ErrorHandlingObserver;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;

import kotlin.jvm.internal.Intrinsics;

public final class CartNumObserver extends ErrorHandlingObserver<RespMsg<String>> {
  CartNumObserver(SelfProductDetailActivity activity, BaseActivity baseActivity,
      LoadingDialogHelper loading) {
    super(baseActivity, loading);
    this.activity = activity;
  }

  final SelfProductDetailActivity activity;

  @Override
  public void onNext(RespMsg<String> t) {
    Intrinsics.checkParameterIsNotNull(t, "t");
    super.onNext(t);
    // On any other code the old count stays on screen; handling shared with other observers runs
    // first in super.onNext.
    if (t.getCode() == 200) {
      TextView textView = (TextView) activity.getCachedView(ViewIds.tv_cart_num);
      Intrinsics.checkExpressionValueIsNotNull(textView, "tv_cart_num");
      // The reply data is a String, so toString returns the same text. Null data would throw at
      // this call.
      textView.setText(t.getData().toString());
    }
  }
}
