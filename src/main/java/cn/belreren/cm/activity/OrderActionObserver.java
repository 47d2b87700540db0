/*
 * Handles the reply to an action on an order. The server's message is always shown as a toast, and
 * on code 200 the order detail is loaded again so the page shows the new state.
 */
package cn.belreren.cm.activity;

import app.dialog.ErrorHandlingObserver;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;

import kotlin.jvm.internal.Intrinsics;

public final class OrderActionObserver extends ErrorHandlingObserver<RespMsg<String>> {
  OrderActionObserver(OrderDetailActivity activity, BaseActivity baseActivity,
      LoadingDialogHelper loading) {
    super(baseActivity, loading);
    this.activity = activity;
  }

  final OrderDetailActivity activity;

  @Override
  public void onNext(RespMsg<String> t) {
    Intrinsics.checkParameterIsNotNull(t, "t");
    super.onNext(t);
    // The toast comes before the code check, so both failures and successes show the server text.
    activity.showToast(t.getMessage());
    if (t.getCode() == 200) {
      activity.loadOrderDetailFromCallback();
    }
  }
}
