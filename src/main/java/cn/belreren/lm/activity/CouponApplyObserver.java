/*
 * Handles a coupon response for CouponActivity, with no loading dialog passed to the base
 * subscriber. For codes 200 and 400 it toasts the message, dismisses the phone dialog and clears
 * the phone field. Any other code does none of these, so the dialog stays open.
 */
package cn.belreren.lm.activity;

import android.widget.EditText;

import app.request.RequestSubscriber;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;

public final class CouponApplyObserver extends RequestSubscriber<RespMsg<String>> {
   final CouponActivity activity;

   CouponApplyObserver(CouponActivity activity, BaseActivity context) {
      super(context);
      this.activity = activity;
   }

   @Override
   public void onNext(RespMsg<String> resp) {
      super.onNext(resp);
      if (resp.getCode() == 200) {
         this.activity.showToast(resp.getMessage());
         this.activity.getCouponPhoneDialog().dismiss();
         EditText phoneEdit = this.activity.getPhoneEdit();
         // The phone field may be null, so it is cleared only when present. The dialog itself is
         // dismissed without a null check.
         if (phoneEdit != null) {
            phoneEdit.setText(null);
         }
      }

      if (resp.getCode() == 400) {
         this.activity.showToast(resp.getMessage());
         this.activity.getCouponPhoneDialog().dismiss();
         EditText phoneEdit = this.activity.getPhoneEdit();
         if (phoneEdit != null) {
            phoneEdit.setText(null);
         }
      }

   }
}
