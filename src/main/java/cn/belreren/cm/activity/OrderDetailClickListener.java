/*
 * Opens the product page for a tapped order line. The choice of page depends on the order's
 * platform rather than on the item. Platform 0 opens ProductDetailActivityV2, platform 1 opens
 * SelfProductDetailActivityV2 with the "self_type" product type extra, and other values open
 * nothing.
 */
package cn.belreren.cm.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.ViewIds;
import app.adapter.OrderProductAdapter;
import cn.belreren.lm.activity.SelfProductDetailActivityV2;

import kotlin.jvm.internal.Intrinsics;

final class OrderDetailClickListener implements View.OnClickListener {
  OrderDetailClickListener(OrderDetailActivity orderDetailActivity) {
    this.activity = orderDetailActivity;
  }

  final OrderDetailActivity activity;

  @Override
  public final void onClick(View v) {
    Intent intent;
    OrderProductAdapter adapter;
    // The tapped view's adapter position in rv_order_product is used as the index into the
    // adapter's product list.
    int position = ((RecyclerView) activity.getCachedView(ViewIds.rv_order_product)).getChildAdapterPosition(v);

    if (activity.getPlatform() == 0) {
      intent = new Intent(activity.getActivityContext(), ProductDetailActivityV2.class);
      adapter = activity.getAdapter();
      // Intrinsics.throwNpe throws a NullPointerException, so a click before the adapter exists
      // fails here instead of starting a page.
      if (adapter == null) {
        Intrinsics.throwNpe();
      }
      intent.putExtra("productId", adapter.getProducts().get(position).getProductId());
      activity.startActivity(intent);
    }

    // Each of the two ifs looks up the adapter again, and the platform value chooses at most one
    // of them.
    if (activity.getPlatform() == 1) {
      intent = new Intent(activity.getActivityContext(), SelfProductDetailActivityV2.class);
      intent.putExtra(
          SelfProductDetailActivityV2.Companion.getProductTypeKey(),
          "self_type");

      adapter = activity.getAdapter();
      if (adapter == null) {
        Intrinsics.throwNpe();
      }
      intent.putExtra("productId", adapter.getProducts().get(position).getProductId());
      activity.startActivity(intent);
    }
  }
}
