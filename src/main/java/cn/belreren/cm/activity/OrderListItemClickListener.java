/*
 * Click handler for rv_order_list items. It maps the clicked view to its adapter position and
 * reads that Order's id from the adapter. It then opens OrderDetailActivity with the order id and
 * the activity's platform as extras; OrderListActivity stays open.
 */
package cn.belreren.cm.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.ViewIds;
import app.adapter.OrderListAdapter;
import cn.belreren.cm.bean.product.Order;

import kotlin.jvm.internal.Intrinsics;

final class OrderListItemClickListener implements View.OnClickListener {
    final OrderListActivity activity;

    @Override
    public final void onClick(View view) {
        // getChildAdapterPosition returns NO_POSITION, which is -1, for a view without an adapter
        // position, and the list read below then throws.
        int position = ((RecyclerView) this.activity.findCachedView(ViewIds.rv_order_list)).getChildAdapterPosition(view);
        Intent intent = new Intent(OrderListActivity.getActivityContext(this.activity), OrderDetailActivity.class);
        OrderListAdapter adapter = OrderListActivity.getAdapter(this.activity);
        if (adapter == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        intent.putExtra("orderId", ((Order) adapter.getOrders().get(position)).getOrderId());
        intent.putExtra("platform", OrderListActivity.getPlatform(this.activity));
        this.activity.startActivity(intent);
    }

    OrderListItemClickListener(OrderListActivity activity) {
        this.activity = activity;
    }
}
