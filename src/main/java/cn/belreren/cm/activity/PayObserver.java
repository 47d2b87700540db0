/*
 * Handles the reply to creating an order from the cart. The server message is always shown. On 200
 * PayActivity is started with the address, scene "cart", total price, discounted total, order code
 * and order id, and the cart screen is closed.
 */
package cn.belreren.cm.activity;

import android.content.Intent;

import app.dialog.ErrorHandlingObserver;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;
import cn.belreren.cm.bean.product.PayData;

import kotlin.jvm.internal.Intrinsics;

public final class PayObserver extends ErrorHandlingObserver<RespMsg<PayData>> {
  PayObserver(CartActivity activity, kotlin.jvm.internal.Ref.FloatRef totalPrice, BaseActivity baseActivity,
      LoadingDialogHelper loading) {
    super(baseActivity, loading);
    this.activity = activity;
    this.totalPrice = totalPrice;
  }

  final CartActivity activity;
  /**
   * A shared FloatRef holder, read when the reply arrives, so any change made to it after this
   * observer was built is passed on.
   */
  final kotlin.jvm.internal.Ref.FloatRef totalPrice;

  @Override
  public void onNext(RespMsg<PayData> t) {
    Intrinsics.checkParameterIsNotNull(t, "t");
    super.onNext(t);
    activity.showToast(t.getMessage());
    if (t.getCode() == 200) {
      Intent intent = new Intent(activity.getPageContext(), PayActivity.class);
      intent.putExtra("address", activity.getAddress());
      intent.putExtra("scene", "cart");
      // The raw total and the discounted total are passed as separate extras, the latter taken
      // from the activity at reply time.
      intent.putExtra("totalPrice", totalPrice.element);
      intent.putExtra("sumPriceStr", activity.getDiscountedTotal());
      // Reads order code and id from the reply data, which must be non-null when the code is 200.
      intent.putExtra("orderCode", t.getData().getOrderCode());
      intent.putExtra("orderId", t.getData().getOrderId());
      activity.startActivity(intent);
      // The cart activity finishes after starting payment, so Back from payment does not return to
      // the cart.
      activity.finish();
    }
  }
}
