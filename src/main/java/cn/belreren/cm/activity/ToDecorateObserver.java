/*
 * Handles a ResultBean reply for ToDecorateActivity, with a LoadingDialogHelper passed to the base
 * observer. On code 200 with data it triggers the activity's tip dialog and toasts the data's
 * message; any other code toasts the server message, and a 200 reply without data shows nothing.
 */
package cn.belreren.cm.activity;

import app.dialog.ErrorHandlingObserver;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;
import cn.belreren.cm.bean.todecorate.ResultBean;

import kotlin.jvm.internal.Intrinsics;

public final class ToDecorateObserver extends ErrorHandlingObserver<RespMsg<ResultBean>> {
    ToDecorateObserver(ToDecorateActivity activity, BaseActivity baseActivity, LoadingDialogHelper helper) {
        super(baseActivity, helper);
        this.activity = activity;
    }

    @Override
    public void onNext(RespMsg<ResultBean> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        super.onNext(t);
        if(t.getCode() == 200) {
            if(t.getData() != null) {
                ToDecorateActivity.triggerTipDialog(activity);
                activity.showToast(t.getData().getMessage());
            }
        } else {
            activity.showToast(t.getMessage());
        }
    }

    final ToDecorateActivity activity;
}
