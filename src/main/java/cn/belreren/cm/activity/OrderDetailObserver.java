/*
 * Applies a loaded order detail. On 200 the detail is stored on the activity, then the views are
 * refreshed and the adapter listeners are rebound. Any other code only shows the server message.
 */
package cn.belreren.cm.activity;

import app.dialog.ErrorHandlingObserver;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;
import cn.belreren.cm.bean.product.OrderDetail;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailObserver extends ErrorHandlingObserver<RespMsg<OrderDetail>> {
  OrderDetailObserver(OrderDetailActivity activity, BaseActivity baseActivity,
      LoadingDialogHelper loading) {
    super(baseActivity, loading);
    this.activity = activity;
  }

  final OrderDetailActivity activity;

  @Override
  public void onNext(RespMsg<OrderDetail> t) {
    Intrinsics.checkParameterIsNotNull(t, "t");
    super.onNext(t);
    if (t.getCode() == 200) {
      // The detail is stored before both refresh calls, so they run after the new data is in
      // place.
      activity.setOrderDetail(t.getData());
      activity.refreshViews();
      activity.refreshAdapterListener();
    } else {
      activity.showToast(t.getMessage());
    }
  }
}
