/*
 * Reports a click on a coupon row to the coupon adapter's listener with the row position and the
 * discount held in a Kotlin ObjectRef. The ref's element is read when the click happens, not when
 * the listener is built.
 */
package app.adapter;

import android.view.View;

import cn.belreren.cm.bean.product.CartSelectDiscountData;

import kotlin.jvm.internal.Ref;

final class DiscountSelectListener implements View.OnClickListener {
   final CouponAdapter adapter;
   final int position;
   final Ref.ObjectRef discountRef;

   @Override
   public final void onClick(View view) {
      CouponAdapter.getListener(this.adapter).onDiscountSelected(this.position, (CartSelectDiscountData) this.discountRef.element);
   }

   DiscountSelectListener(CouponAdapter adapter, int position, Ref.ObjectRef discountRef) {
      this.adapter = adapter;
      this.position = position;
      this.discountRef = discountRef;
   }
}
