/*
 * Handles a payment-status response for PayActivity. After the base observer's onNext, code 200
 * with data equal to true exits the page; any other outcome does nothing.
 */
package cn.belreren.cm.activity;

import app.dialog.ErrorHandlingObserver;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;

import kotlin.jvm.internal.Intrinsics;

public final class PayResultObserver extends ErrorHandlingObserver<RespMsg<Boolean>> {
    final PayActivity activity5;

    PayResultObserver(PayActivity activity, BaseActivity act) {
        super(act);
        this.activity5 = activity;
    }

    @Override
    public void onNext(RespMsg<Boolean> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        super.onNext(t);
        if (t.getCode() == 200) {
            Boolean paid = (Boolean) t.getData();
            // areEqual accepts null, so null data counts as not paid instead of throwing.
            if (Intrinsics.areEqual(paid, Boolean.valueOf(true))) {
                PayActivity.callExitPage(this.activity5);
            }
        }

    }
}
