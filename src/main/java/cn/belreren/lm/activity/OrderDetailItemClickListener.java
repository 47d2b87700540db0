/*
 * Turns a tapped rv_order_product row into its adapter position and finds the matching entry of
 * the activity's order detail list. It opens the product page chosen by the activity's platform
 * and passes that entry's productId.
 */
package cn.belreren.lm.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.belreren.cm.R;

/** A product row of the order opens its detail: eds goods (platform 0) or self-mall goods (1). */
final class OrderDetailItemClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    OrderDetailItemClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // getChildAdapterPosition gives -1 (NO_POSITION) for a view with no bound adapter
        // position; the guard below drops it.
        int position = ((RecyclerView) this.activity.findView(R.id.rv_order_product)).getChildAdapterPosition(view);
        // Also drops taps before the detail has loaded and stale positions, e.g. position 3 on a
        // three-item list.
        if (this.activity.getOrderDetail() == null || position < 0 || position >= this.activity.getOrderDetail().getOrderDetailList().size()) {
            return;
        }
        Intent intent;
        // Every platform value other than 0 takes the self-mall page with product type
        // "self_type".
        if (this.activity.getPlatform() == 0) {
            intent = new Intent(this.activity, ProductDetailActivityV2.class);
        } else {
            intent = new Intent(this.activity, SelfProductDetailActivityV2.class);
            intent.putExtra(SelfProductDetailActivityV2.Companion.getProductTypeKey(), "self_type");
        }
        intent.putExtra("productId", this.activity.getOrderDetail().getOrderDetailList().get(position).getProductId());
        this.activity.startActivity(intent);
    }
}
