/*
 * Maps a tapped rv_order_list row onto the activity's orders list. It starts OrderDetailActivity
 * with that order's id under "orderId" and the activity's mall type under "platform".
 */
package cn.belreren.lm.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.belreren.cm.R;
import cn.belreren.lm.bean.product.Order;

/** A tap on an order opens its details on the platform of the current tab. */
final class OrderItemClickListener implements View.OnClickListener {
    final OrderListActivity activity;

    OrderItemClickListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int position = ((RecyclerView) this.activity.findView(R.id.rv_order_list)).getChildAdapterPosition(view);
        // Rejects -1 from getChildAdapterPosition and positions past the list, e.g. after the list
        // was cleared by a tab change.
        if (position < 0 || position >= this.activity.getOrders().size()) {
            return;
        }
        Order order = this.activity.getOrders().get(position);
        Intent intent = new Intent(this.activity, OrderDetailActivity.class);
        intent.putExtra("orderId", order.getOrderId());
        // The platform comes from the activity's current mall type, not from the order.
        intent.putExtra("platform", this.activity.getMallType());
        this.activity.startActivity(intent);
    }
}
