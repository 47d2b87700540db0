/*
 * Adds a list of discounts from a 200 response to CouponActivity's CouponAdapter, then refreshes
 * the adapter. Existing items are kept, so repeated responses accumulate. A null data list or a
 * non-200 code changes nothing.
 */
package cn.belreren.lm.activity;

import androidx.recyclerview.widget.RecyclerView;

import app.shop.adapter.CouponAdapter;
import app.request.RequestSubscriber;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.lm.bean.coupondata.DiscountData;

import java.util.List;

public final class DiscountListObserver extends RequestSubscriber<RespMsg<List<DiscountData>>> {
   final CouponActivity activity;

   DiscountListObserver(CouponActivity activity, BaseActivity context) {
      super(context);
      this.activity = activity;
   }

   @Override
   public void onNext(RespMsg<List<DiscountData>> resp) {
      super.onNext(resp);
      if (resp.getCode() == 200 && resp.getData() != null) {
         CouponAdapter couponAdapter = this.activity.getAdapter();
         if (couponAdapter != null) {
            List<DiscountData> items = couponAdapter.getItems();
            if (items != null) {
               // addAll appends: for example, 10 shown coupons plus 5 returned gives 15.
               items.addAll(resp.getData());
            }
         }

         RecyclerView.Adapter adapter = this.activity.getAdapter();
         if (adapter != null) {
            // The items were changed directly in the adapter's list, so notifyDataSetChanged is
            // needed to redraw every row.
            adapter.notifyDataSetChanged();
         }
      }

   }
}
