/*
 * Fills product cards in a grid-style RecyclerView built on HeaderFooterAdapter from a list of
 * Product. A type string fixed at construction decides, for every card, whether the specification
 * line is shown. Binding then loads the picture with its watermark, sets the name and price, and
 * finally adjusts the promotion icon from the product's activity status. All cards come from a
 * single layout wrapped in ItemViewHolder.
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

public final class ProductGridAdapter extends HeaderFooterAdapter {
    /**
     * Compared with the literal eds on every bind. Because it is final, all cards in one adapter
     * take the same branch.
     */
    private final String type;
    private List<Product> products;


    public ProductGridAdapter(Context mContext, List<Product> list, String type) {
        super(mContext);
        this.products = list;
        this.type = type;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder p0, int p1) {
        if (p0 instanceof ItemViewHolder) {
            Product product = this.products.get(p1);
            TextView tv;
            // The "eds" type hides the specification line
            if ("eds".equals(this.type)) {
                View itemView = p0.itemView;
                tv = (TextView) itemView.findViewById(CartResIds.tv_product_num);
                tv.setVisibility(View.GONE);
            } else {
                View itemView = p0.itemView;
                tv = (TextView) itemView.findViewById(CartResIds.tv_product_num);
                tv.setVisibility(View.VISIBLE);
                itemView = p0.itemView;
                tv = (TextView) itemView.findViewById(CartResIds.tv_product_num);
                tv.setText(product.getGoodsSpecifications());
            }
            View itemView = p0.itemView;
            ImageView imageView = (ImageView) itemView.findViewById(CartResIds.iv_product_pic);
            String productPicUrls = product.getProductPicUrls();
            String watermark = product.getWatermark();
            // The watermark string is joined directly after the picture URL to form the single
            // address passed to the loader.
            ImageLoader.loadImage(imageView, "" + productPicUrls + watermark);
            itemView = p0.itemView;
            tv = (TextView) itemView.findViewById(CartResIds.tv_name);
            tv.setText(product.getProductName());
            itemView = p0.itemView;
            tv = (TextView) itemView.findViewById(CartResIds.tv_price);
            // Unlike the order adapters, the price is shown exactly as returned, with no
            // two-decimal formatting.
            tv.setText("¥" + product.getProductPrice());
            // Without a status, the promotion icon is left alone. Status 0 hides it, and status 1
            // or 2 shows it and loads the icon image, but only when an icon URL exists. Any other
            // value, or 1 or 2 with no icon, makes no change to it here.
            if (product.getActStatus() == null) {
                return;
            }
            ImageView imageView2;
            if (product.getActStatus().equals("0")) {
                itemView = p0.itemView;
                imageView2 = (ImageView) itemView.findViewById(CartResIds.product_grid_act_price_im);
                imageView2.setVisibility(View.GONE);
            }
            if ((product.getActStatus().equals("1") || product.getActStatus().equals("2")) && product.getActIconImg() != null) {
                itemView = p0.itemView;
                imageView2 = (ImageView) itemView.findViewById(CartResIds.product_grid_act_price_im);
                imageView2.setVisibility(View.VISIBLE);
                String actIconImg = product.getActIconImg();
                ImageLoader.loadImage(imageView2, actIconImg);
                return;
            }
            return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup p0, int p1) {
        View view = LayoutInflater.from(this.context).inflate(LayoutIds.item_product_grid_lm, p0, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getDataCount() {
        return this.products.size();
    }

    public final List<Product> getProducts() {
        return this.products;
    }
}
