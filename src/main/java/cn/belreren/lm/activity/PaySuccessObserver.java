/*
 * Moves on from the pay screen once a status query confirms payment. Navigation happens only for
 * code 200 with data exactly true; false, null or any other code leaves the screen as it is.
 */
package cn.belreren.lm.activity;

import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;

import app.request.RequestSubscriber;

import java.util.Objects;

public final class PaySuccessObserver extends RequestSubscriber<RespMsg<Boolean>> {
    final PayActivity payActivity;

    PaySuccessObserver(PayActivity payActivity, BaseActivity baseActivity) {
        super(baseActivity);
        this.payActivity = payActivity;
    }

    @Override
    public void onNext(RespMsg<Boolean> respMsg) {
        super.onNext(respMsg);
        if (respMsg.getCode() == 200 && Objects.equals(respMsg.getData(), Boolean.valueOf(true))) {
            this.payActivity.navigateAfterPay();
        }
    }
}
