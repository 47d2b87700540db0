/*
 * Renders a list of orders as RecyclerView rows, each showing status text, order code, creation
 * time, receiver with phone, and total fee. Rows come from the HeaderFooterAdapter hooks. Binding
 * reads the orders list directly by position, so the list passed to the constructor stays the live
 * data source, and getOrders returns that same list.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.HeaderFooterAdapter;
import app.base2.ViewIds;
import cn.belreren.cm.R;
import cn.belreren.cm.bean.product.Order;
import cn.belreren.cm.widget.ItemViewHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;
import java.util.List;

public final class OrderListAdapter extends HeaderFooterAdapter {

    private final List<Order> orders;

    public OrderListAdapter(Context mContext, List<Order> list) {
        super(mContext);
        Intrinsics.checkParameterIsNotNull(mContext, "mContext");
        Intrinsics.checkParameterIsNotNull(list, "list");
        orders = list;
    }

    @Override
    public int getDataCount() {
        return orders.size();
    }

    public final List<Order> getOrders() {
        return orders;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_list, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(mCon…rder_list, parent, false)");
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder p0, int position) {
        Intrinsics.checkParameterIsNotNull(p0, "p0");
        if (p0 instanceof ItemViewHolder) {
            // Only ItemViewHolder rows reach here. position indexes orders with no offset, so an
            // out-of-range position makes get throw.
            Order order = orders.get(position);
            TextView status = p0.itemView.findViewById(ViewIds.tv_order_status);
            Intrinsics.checkExpressionValueIsNotNull(status, "p0.itemView.tv_order_status");
            status.setText(order.getStatusStr());

            TextView orderCode = p0.itemView.findViewById(ViewIds.tv_order_code);
            Intrinsics.checkExpressionValueIsNotNull(orderCode, "p0.itemView.tv_order_code");
            // The code, time and receiver rows each put a fixed label before the raw value;
            // receiver and phone are joined by one space.
            orderCode.setText("订单号：" + order.getOrderCode());

            TextView createTime = p0.itemView.findViewById(ViewIds.tv_create_time);
            Intrinsics.checkExpressionValueIsNotNull(createTime, "p0.itemView.tv_create_time");
            createTime.setText("订单时间：" + order.getAddDate());

            TextView consigneeTitle = p0.itemView.findViewById(ViewIds.tv_consignee_title);
            Intrinsics.checkExpressionValueIsNotNull(consigneeTitle, "p0.itemView.tv_consignee_title");
            consigneeTitle.setText("收货人：" + order.getReceiver() + " " + order.getPhone());

            TextView sumPrice = p0.itemView.findViewById(ViewIds.tv_sum_price);
            Intrinsics.checkExpressionValueIsNotNull(sumPrice, "p0.itemView.tv_sum_price");
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            Object[] args = {order.getTotalFee()};
            // Formats the fee with two decimals in the default locale, so 99.5 shows as "99.50"
            // before the currency label is appended. The fee must be a floating-point or
            // BigDecimal value, or format throws IllegalFormatConversionException.
            String price = String.format("%.2f", Arrays.copyOf(args, args.length));
            Intrinsics.checkExpressionValueIsNotNull((Object) price, "java.lang.String.format(format, *args)");
            sumPrice.setText(price + "元");
        }
    }
}
