/*
 * Handles the cart coupon response on CartActivity through three separate checks. A 200 with data
 * stores and shows the offers and closes the phone dialog. A 400 shows a toast. A message equal to
 * a fixed text shows the coupon message and closes the offer dialog if it is open.
 */
package cn.belreren.lm.activity;

import app.request.RequestSubscriber;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.lm.bean.product.CartSelectDiscountData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 购物车优惠券订阅器
 */
public final class CouponSubscriber extends RequestSubscriber<RespMsg<List<CartSelectDiscountData>>> {
    final CartActivity activity62;

    CouponSubscriber(CartActivity cartActivity, BaseActivity baseActivity62) {
        super(baseActivity62);
        activity62 = cartActivity;
    }

    @Override
    public void onNext(RespMsg<List<CartSelectDiscountData>> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        super.onNext(t);
        if (t.getCode() == 200 && t.getData() != null) {
            activity62.setCartOfferList(t.getData());
            activity62.showCartOffer();
            activity62.getCartPhoneDialog().dismiss();
        }
        if (t.getCode() == 400) {
            activity62.showToast("没有可用优惠券的商品~");
        }
        // The message is compared exactly, and getMessage() must not be null, because equals is
        // called on it.
        if (t.getMessage().equals("未查询到相关优惠券")) {
            activity62.showCouponMessage();
            if (activity62.getCartOfferDialog().isShowing()) {
                activity62.getCartOfferDialog().dismiss();
            }
        }
    }
}
