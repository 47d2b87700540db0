/*
 * Handles the order response from the cart and always toasts the server message. On code 200 it
 * opens PayActivity with the address, scene, total price, payable amount, order code and order id.
 * It then finishes CartActivity.
 */
package cn.belreren.lm.activity;

import android.content.Intent;

import app.request.RequestSubscriber;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;
import cn.belreren.lm.bean.product.PayData;

import kotlin.jvm.internal.Intrinsics;

/**
 * 去支付时的订阅器
 */
public final class PaySubscriber extends RequestSubscriber<RespMsg<PayData>> {
    final CartActivity activity65;

    /**
     * A Kotlin FloatRef shared with the caller. Its element is read only when the response
     * arrives, so PayActivity gets the value held at that moment.
     */
    final kotlin.jvm.internal.Ref.FloatRef totalPriceRef;

    PaySubscriber(CartActivity cartActivity, kotlin.jvm.internal.Ref.FloatRef totalPriceRef, BaseActivity baseActivity65, LoadingDialogHelper loadingDialogHelper) {
        super(baseActivity65, loadingDialogHelper);
        activity65 = cartActivity;
        this.totalPriceRef = totalPriceRef;
    }

    @Override
    public void onNext(RespMsg<PayData> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        super.onNext(t);
        activity65.showToast(t.getMessage());
        if (t.getCode() == 200) {
            Intent intent = new Intent(activity65.getActivityContext(), PayActivity.class);
            intent.putExtra("address", activity65.getAddress());
            intent.putExtra("scene","cart");
            intent.putExtra("totalPrice", totalPriceRef.element);
            intent.putExtra("sumPriceStr", activity65.getPayAmount());
            // getData() must be non-null on a 200 response, since the order code and order id are
            // read from it.
            intent.putExtra("orderCode", t.getData().getOrderCode());
            intent.putExtra("orderId", t.getData().getOrderId());
            activity65.startActivity(intent);
            activity65.finish();
        }
    }
}
