/*
 * Receives the detail of one hall for VirtualDetailActivity. Code 200 hands the data to
 * showDetailOf; any other code shows the server message as a toast.
 */
package cn.belreren.cm.activity;

import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;
import app.dialog.ErrorHandlingObserver;
import cn.belreren.cm.bean.virtual.VirtualDetailBean;
import kotlin.jvm.internal.Intrinsics;

/**
 * 获取一个 id 的展厅详情的监听
 */
public final class VirtualDetailObserver extends ErrorHandlingObserver<RespMsg<VirtualDetailBean>> {
  /** 外部类实例  */
  final VirtualDetailActivity activity;

  public VirtualDetailObserver(VirtualDetailActivity receiver,
                        BaseActivity activity,
                        LoadingDialogHelper helper) {
    super(activity, helper);
    this.activity = receiver;
  }

  @Override public void onNext(RespMsg<VirtualDetailBean> t) {
    Intrinsics.checkParameterIsNotNull(t, "t");
    super.onNext(t);
    if (t.getCode() == 200) {
      VirtualDetailActivity.showDetailOf(activity, t.getData());
    } else {
      activity.showToast(t.getMessage());
    }
  }
}
