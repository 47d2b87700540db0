/*
 * Applies a loaded product detail on the detail page. A 200 reply stores the detail on the
 * activity and then renders it, while any other code only shows the server message.
 */
package cn.belreren.cm.activity;

import app.dialog.ErrorHandlingObserver;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;
import cn.belreren.cm.bean.product.SelfProductDetail;

import kotlin.jvm.internal.Intrinsics;

public final class SelfProductDetailObserver extends ErrorHandlingObserver<RespMsg<SelfProductDetail>> {
  SelfProductDetailObserver(SelfProductDetailActivity activity, BaseActivity baseActivity,
      LoadingDialogHelper loading) {
    super(baseActivity, loading);
    this.activity = activity;
  }

  final SelfProductDetailActivity activity;

  @Override
  public void onNext(RespMsg<SelfProductDetail> t) {
    Intrinsics.checkParameterIsNotNull(t, "t");
    super.onNext(t);
    if (t.getCode() == 200) {
      // The detail is stored before showProductDetail runs, so rendering uses the new reply.
      activity.setProductDetail(t.getData());
      activity.showProductDetail();
    } else {
      activity.showToast(t.getMessage());
    }
  }
}
