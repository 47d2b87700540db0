/*
 * Binds each Order in a caller-supplied list to one row of a RecyclerView built on
 * HeaderFooterAdapter. onCreateItemViewHolder inflates the order row layout and wraps it in an
 * ItemViewHolder. onBindItemViewHolder fills that row's text views with the status, order code,
 * creation time, receiver with phone, and total fee. getDataCount reports the list size.
 */
package app.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.CartResIds;
import app.resources.LayoutIds;
import app.ui.adapter.HeaderFooterAdapter;
import cn.belreren.lm.bean.product.Order;
import cn.belreren.cm.widget.ItemViewHolder;

import java.util.List;

public final class OrderAdapter extends HeaderFooterAdapter {
    /**
     * Held by reference, not copied. getOrders hands back this same list, so edits through either
     * one affect later binds, and nothing in this class requests a refresh.
     */
    private final List<Order> orders;

    public OrderAdapter(Context mContext, List<Order> list) {
        super(mContext);
        this.orders = list;

    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder p0, int p1) {
        // Only ItemViewHolder rows are bound here; any other holder passes through untouched.
        if (p0 instanceof ItemViewHolder) {
            Order order = this.orders.get(p1);
            View itemView = p0.itemView;
            TextView statusTv = (TextView) itemView.findViewById(CartResIds.tv_order_status);
            statusTv.setText(order.getStatusStr());
            itemView = p0.itemView;
            TextView codeTv = (TextView) itemView.findViewById(CartResIds.tv_order_code);
            codeTv.setText("订单号：" + order.getOrderCode());
            itemView = p0.itemView;
            TextView createTv = (TextView) itemView.findViewById(CartResIds.tv_create_time);
            createTv.setText("订单时间：" + order.getAddDate());
            itemView = p0.itemView;
            TextView ctv = (TextView) itemView.findViewById(CartResIds.tv_consignee_title);

            ctv.setText("收货人：" + order.getReceiver() + " " + order.getPhone());
            itemView = p0.itemView;
            TextView stv = (TextView) itemView.findViewById(CartResIds.tv_sum_price);
            // The fee is rounded to two decimal places, so a total of 12.5 is shown as 12.50
            // followed by the unit suffix.
            String format = String.format("%.2f", java.util.Arrays.copyOf(new Object[]{order.getTotalFee()}, 1));
            stv.setText(format + "元");
            return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup p0, int p1) {
        View view = LayoutInflater.from(this.context).inflate(LayoutIds.item_order_list_lm, p0, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getDataCount() {
        return this.orders.size();
    }

    public final List<Order> getOrders() {
        return this.orders;
    }
}
