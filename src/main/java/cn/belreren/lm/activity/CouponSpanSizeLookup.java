/*
 * Tells CouponActivity's grid how many spans each position covers, using the view type that the
 * activity's adapter reports.
 */
package cn.belreren.lm.activity;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.adapter.HeaderFooterAdapter;

public final class CouponSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
   final CouponActivity activity;

   @Override
   public int getSpanSize(int position) {
      // If the adapter has not been set yet, every position takes one span.
      HeaderFooterAdapter adapter = this.activity.getAdapter();
      // Items of view type 100001 take three spans, all others one.
      return adapter != null && adapter.getItemViewType(position) == 100001 ? 3 : 1;
   }

   CouponSpanSizeLookup(CouponActivity activity) {
      super();
      this.activity = activity;
   }
}
