/*
 * Handles a tap on a coupon in CouponActivity's rv_coupon list. It looks up the DiscountData at
 * the tapped adapter position and records its discountId on the activity. It then opens the phone
 * dialog, so the id is set before the dialog appears.
 */
package cn.belreren.lm.activity;

import app.resources.CartResIds;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.belreren.cm.R;
import app.shop.adapter.CouponAdapter;
import cn.belreren.lm.bean.coupondata.DiscountData;

final class CouponItemClickListener implements View.OnClickListener {
   final CouponActivity activity;

   @Override
   public final void onClick(View view) {
      int position = ((RecyclerView)this.activity.findView(CartResIds.rv_coupon)).getChildAdapterPosition(view);
      CouponAdapter adapter = this.activity.getAdapter();
      DiscountData discount = (DiscountData)adapter.getItems().get(position);
      String discountId;
      // A null entry at that position sets the stored id to null rather than keeping the previous
      // coupon's id. The dialog still opens.
      if (discount != null) {
         discountId = discount.getDiscountId();
      } else {
         discountId = null;
      }

      this.activity.setDiscountId(discountId);
      this.activity.openPhoneDialog();
   }

   CouponItemClickListener(CouponActivity activity) {
      this.activity = activity;
   }
}
