/*
 * Binds the line items of an order into RecyclerView rows: product image, name, unit price,
 * specification, quantity and an optional activity badge. A suffix set through setImgSuffix is
 * appended to each product image path before loading. Rows are counted and created through the
 * HeaderFooterAdapter hooks. Both the list and the suffix are read afresh on every bind, so
 * changes apply to rows bound after them.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.HeaderFooterAdapter;
import app.base2.ViewIds;
import cn.belreren.base.image.ImageLoader;
import cn.belreren.cm.R;
import cn.belreren.cm.bean.product.OrderDetailItem;
import cn.belreren.cm.widget.ItemViewHolder;
import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;
import java.util.List;

public final class OrderProductAdapter extends HeaderFooterAdapter {

    /**
     * Replaced by setProducts. Notify the adapter afterwards so that its row count matches the new
     * list.
     */
    private List<OrderDetailItem> products;
    /**
     * Starts empty, which means paths load unchanged; setImgSuffix rejects null through the Kotlin
     * check.
     */
    private String imgSuffix ;
    public OrderProductAdapter(Context mContext, List<OrderDetailItem> list) {
        super(mContext);
        Intrinsics.checkParameterIsNotNull(mContext, "mContext");
        Intrinsics.checkParameterIsNotNull(list, "list");

        products = list;
        imgSuffix = "";
    }

    public final void setProducts(List<OrderDetailItem> products) {
        Intrinsics.checkParameterIsNotNull(products, "<set-?>");
        this.products = products;
    }

    public final List<OrderDetailItem> getProducts() {
        return products;
    }

    public final void setImgSuffix(String imgSuffix) {
        Intrinsics.checkParameterIsNotNull(imgSuffix, "<set-?>");
        this.imgSuffix = imgSuffix;
    }

    @Override
    public int getDataCount() {
        return products.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_product, parent,
                false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(mCon…r_product, parent, false)");
        return new ItemViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder p0, int position) {
        Intrinsics.checkParameterIsNotNull(p0, "p0");
        if (p0 instanceof ItemViewHolder) {
            OrderDetailItem item = products.get(position);

            // TextUtils.isEmpty treats null and empty alike. With suffix "_s", a path "/img/1.jpg"
            // loads as "/img/1.jpg_s".
            if (TextUtils.isEmpty(this.imgSuffix)) {
                ImageLoader.loadImage(p0.itemView.findViewById(ViewIds.iv_product_pic), item.getProductImg());
            } else {
                ImageLoader.loadImage(p0.itemView.findViewById(ViewIds.iv_product_pic), item.getProductImg() + this.imgSuffix);
            }

            TextView tvName = p0.itemView.findViewById(ViewIds.tv_name);
            Intrinsics.checkExpressionValueIsNotNull(tvName, "p0.itemView.tv_name");
            tvName.setText(item.getProductName());

            TextView price = p0.itemView.findViewById(ViewIds.tv_price);
            Intrinsics.checkExpressionValueIsNotNull(price, "p0.itemView.tv_price");
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            Object[] args = {item.getPrice()};
            // Two-decimal formatting in the default locale, so a price of 12.5 shows as "¥12.50".
            // A price that is not a floating-point value makes format throw.
            String priceStr = String.format("%.2f", Arrays.copyOf(args, args.length));
            Intrinsics.checkExpressionValueIsNotNull((Object) priceStr, "java.lang.String.format(format, *args)");
            price.setText("¥" + priceStr);

            TextView param = p0.itemView.findViewById(ViewIds.tv_params);
            Intrinsics.checkExpressionValueIsNotNull(param, "p0.itemView.tv_params");
            param.setText(item.getProductRule());

            TextView sumNumView = p0.itemView.findViewById(ViewIds.tv_cart_sum_num);
            Intrinsics.checkExpressionValueIsNotNull(sumNumView, "p0.itemView.tv_cart_sum_num");
            // Quantity is shown as a multiplier, so a count of 3 reads "X3".
            sumNumView.setText("X" + item.getCount());

            // Status 0 hides the badge; 1 and 2 show it and load its icon when an icon is present,
            // else clear it. Other values leave the badge untouched.
            if (item.getActStatus() == 0) {
                ImageView order_product_act_price_im = p0.itemView.findViewById(ViewIds.order_product_act_price_im);
                Intrinsics.checkExpressionValueIsNotNull(order_product_act_price_im, "p0.itemView.order_product_act_price_im");
                order_product_act_price_im.setVisibility(View.GONE);
            }
            if (item.getActStatus() == 1 || item.getActStatus() == 2) {
                ImageView actIcon = p0.itemView.findViewById(ViewIds.order_product_act_price_im);
                actIcon.setVisibility(View.VISIBLE);
                if (item.getActIconImg() == null) {
                    // Clearing through Glide cancels any pending load into this recycled view
                    // before the drawable is emptied, so a late result cannot refill the badge.
                    Glide.with(context).clear(actIcon);
                    actIcon.setImageDrawable(null);
                } else {
                    // Glide binds the load to the view and replaces any earlier request on it, so
                    // a reused row shows only the current item's icon.
                    Glide.with(context).load(item.getActIconImg()).into(actIcon);
                }
            }
        }
    }
}
