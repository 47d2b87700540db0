/*
 * Applies the server's answer to a request for cart discounts. A 200 reply with data stores the
 * list, shows the offer view and closes the phone dialog. A 400 reply shows a toast. A "no coupon
 * found" message shows the coupon message and closes an open offer dialog.
 */
package cn.belreren.cm.activity;

import app.dialog.ErrorHandlingObserver;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.cm.bean.product.CartSelectDiscountData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CartDiscountObserver extends ErrorHandlingObserver<RespMsg<List<CartSelectDiscountData>>> {
  CartDiscountObserver(CartActivity cartActivity, BaseActivity baseActivity) {
    super(baseActivity);
    this.activity = cartActivity;
  }

  final CartActivity activity;

  @Override
  public void onNext(RespMsg<List<CartSelectDiscountData>> t) {
    Intrinsics.checkParameterIsNotNull(t, "t");
    super.onNext(t);
    // The three checks are separate ifs, not an else chain, so a single reply can trigger more
    // than one branch if its code and message both match.
    if (t.getCode() == 200 && t.getData() != null) {
      activity.setDiscountList(t.getData());
      activity.callShowCartOffer();
      activity.getCartPhoneDialog().dismiss();
    }
    if (t.getCode() == 400) {
      activity.showToast("没有可用优惠券的商品~");
    }
    // This matches on the exact message text, not the code, so it runs whatever the code is.
    if (t.getMessage().equals("未查询到相关优惠券")) {
      activity.callShowCouponMessage();
      if (activity.getCartOfferDialog().isShowing()) {
        activity.getCartOfferDialog().dismiss();
      }
    }
  }
}
