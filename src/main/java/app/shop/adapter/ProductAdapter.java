/*
 * Binds products into grid cells showing a picture, the product name and a price after a ¥ sign,
 * one list entry per position. The constructor's list is kept as is and getProducts returns that
 * same reference, so changes made through it show up once the adapter is notified.
 */
package app.shop.adapter;

import android.content.Context;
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
import cn.belreren.lm.bean.product.Product;
import cn.belreren.cm.widget.ItemViewHolder;

import java.util.List;

public final class ProductAdapter extends HeaderFooterAdapter {
    private final List<Product> products;
    private final String type;

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(LayoutIds.item_union_grid_lm, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder p0, int position) {
        // Only ItemViewHolder rows are bound; position indexes the product list directly, so it
        // must stay below getDataCount.
        if (p0 instanceof ItemViewHolder) {
            Product shop = this.products.get(position);
            View itemView = p0.itemView;
            ImageLoader.loadImage((ImageView) itemView.findViewById(CartResIds.iv_product_pic), shop.getProductPicUrls());
            itemView = p0.itemView;
            TextView text = (TextView) itemView.findViewById(CartResIds.tv_name);
            text.setText(shop.getProductName());
            itemView = p0.itemView;
            text = (TextView) itemView.findViewById(CartResIds.tv_price);
            // Plain string concatenation, so a price of 12.5 shows as ¥12.5 with no rounding or
            // padding.
            text.setText("¥" + shop.getProductPrice());
        }
    }

    @Override
    public int getDataCount() {
        return this.products.size();
    }

    public final List<Product> getProducts() {
        return this.products;
    }

    public ProductAdapter(Context mContext, List<Product> list, String type) {
        super(mContext);
        this.products = list;
        this.type = type;
    }
}
