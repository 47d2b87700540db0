/*
 * Shows the line items of one order in a RecyclerView built on HeaderFooterAdapter, one row per
 * OrderDetailItem with picture, name, price, specification text and quantity. The list can be
 * swapped with setItems, and an image URL suffix can be set with setImageSuffix. Both are read on
 * each bind, so they only affect rows bound afterwards, and this class itself never triggers a
 * rebind.
 */
package app.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.CartResIds;
import app.resources.LayoutIds;
import app.ui.adapter.HeaderFooterAdapter;
import cn.belreren.base.image.ImageLoader;
import cn.belreren.lm.bean.product.OrderDetailItem;
import cn.belreren.cm.widget.ItemViewHolder;

import java.util.List;

public final class OrderProductAdapter extends HeaderFooterAdapter {
    private List<OrderDetailItem> items;
    // Appended to each product image URL when not empty
    private String imageSuffix;

    public OrderProductAdapter(Context mContext, List<OrderDetailItem> list) {
        super(mContext);
        this.items = list;
        this.imageSuffix = "";
    }

    /**
     * Replaces the backing list by reference, and getDataCount and binding use the new list from
     * then on. Rows already on screen keep their old content until they are rebound.
     */
    public final void setItems(List<OrderDetailItem> list) {
        this.items = list;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder p0, int p1) {
        if (p0 instanceof ItemViewHolder) {
            OrderDetailItem orderDetailItem = this.items.get(p1);
            // TextUtils.isEmpty is true for both null and empty, so a suffix set to null is never
            // joined into the URL as text. Otherwise the suffix is appended, e.g. path a.jpg with
            // suffix ?w=200 gives a.jpg?w=200.
            if (TextUtils.isEmpty(this.imageSuffix)) {
                View itemView = p0.itemView;
                ImageView imageView = (ImageView) itemView.findViewById(CartResIds.iv_product_pic);
                String productImg = orderDetailItem.getProductImg();
                ImageLoader.loadProductImage(imageView, productImg);
            } else {
                View itemView = p0.itemView;
                ImageView imageView = (ImageView) itemView.findViewById(CartResIds.iv_product_pic);
                String productImg = orderDetailItem.getProductImg();
                String str = this.imageSuffix;
                ImageLoader.loadProductImage(imageView, productImg + str);
            }
            View itemView = p0.itemView;
            TextView ntv = (TextView) itemView.findViewById(CartResIds.tv_name);
            ntv.setText(orderDetailItem.getProductName());
            itemView = p0.itemView;
            TextView ptv = (TextView) itemView.findViewById(CartResIds.tv_price);
            // Price is rounded to two decimals and prefixed by the yuan sign, so 9.9 shows as
            // ¥9.90.
            String format = String.format("%.2f", java.util.Arrays.copyOf(new Object[]{orderDetailItem.getPrice()}, 1));
            ptv.setText("¥" + format);
            itemView = p0.itemView;
            TextView rtv = (TextView) itemView.findViewById(CartResIds.tv_params);
            rtv.setText(orderDetailItem.getProductRule());
            itemView = p0.itemView;
            TextView ctv = (TextView) itemView.findViewById(CartResIds.tv_num);
            // Quantity is shown as X plus the count, e.g. X3 for three units.
            ctv.setText("X" + orderDetailItem.getCount());
            return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup p0, int p1) {
        View view = LayoutInflater.from(this.context).inflate(LayoutIds.item_order_product_lm, p0, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getDataCount() {
        return this.items.size();
    }

    public final List<OrderDetailItem> getItems() {
        return this.items;
    }

    public final void setImageSuffix(String str) {
        this.imageSuffix = str;
    }
}
