/*
 * Binds similar products into item_product_grid rows, each with the product picture, an optional
 * activity badge, the name and a yuan-prefixed price. The picture URL can carry an extra suffix
 * set through setPicUrlSuffix. The suffix starts empty and is read on every bind, so a change
 * affects rows bound afterwards. The product's activity status string decides the badge.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.ViewIds;
import app.ui.adapter.HeaderFooterAdapter;
import cn.belreren.base.image.ImageLoader;
import cn.belreren.cm.R;
import cn.belreren.cm.bean.product.SimilarityProduct;
import cn.belreren.cm.widget.ItemViewHolder;

import java.util.List;

public final class SimilarityProductAdapter extends HeaderFooterAdapter {

    private List<SimilarityProduct> products;
    /**
     * The suffix is appended as-is to each picture URL with no separator. A null or empty value
     * loads the plain URL.
     */
    private String picUrlSuffix;

    public SimilarityProductAdapter(Context mContext, List<SimilarityProduct> list) {
        super(mContext);
        this.products = list;
        this.picUrlSuffix = "";
    }

    public final List<SimilarityProduct> getProducts() {
        return this.products;
    }

    public final void setPicUrlSuffix(String suffix) {
        this.picUrlSuffix = suffix;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder p0, int position) {
        if (p0 instanceof ItemViewHolder) {
            SimilarityProduct product = this.products.get(position);
            TextView numView = (TextView) p0.itemView.findViewById(ViewIds.tv_product_num);
            // The count view is hidden on every bind, so rows from this adapter show no product
            // number.
            numView.setVisibility(View.GONE);
            if (TextUtils.isEmpty(this.picUrlSuffix)) {
                ImageLoader.loadImage((ImageView) p0.itemView.findViewById(ViewIds.iv_product_pic), product.getProductPicUrls());
            } else {
                ImageLoader.loadImage((ImageView) p0.itemView.findViewById(ViewIds.iv_product_pic), product.getProductPicUrls() + this.picUrlSuffix);
            }

            // Status "0" hides the badge. Status "1" or "2" with a non-null icon URL shows the
            // badge and loads the icon with Glide. Any other status, or "1" or "2" without an
            // icon, leaves the badge visibility as the recycled row last had it.
            if (product.getActStatus() != null) {
                if (product.getActStatus().equals("0")) {
                    ImageView actIcon = (ImageView) p0.itemView.findViewById(ViewIds.product_act_price_im);
                    actIcon.setVisibility(View.GONE);
                }

                if ((product.getActStatus().equals("1") || product.getActStatus().equals("2")) && product.getActIconImg() != null) {
                    ((ImageView) p0.itemView.findViewById(ViewIds.product_act_price_im)).setVisibility(View.VISIBLE);
                    RequestBuilder<Drawable> request = Glide.with(this.context).load(product.getActIconImg());
                    request.into((ImageView) p0.itemView.findViewById(ViewIds.product_act_price_im));
                }
            }

            TextView nameView = (TextView) p0.itemView.findViewById(ViewIds.tv_name);
            nameView.setText(product.getProductName());
            TextView priceView = (TextView) p0.itemView.findViewById(ViewIds.tv_price);
            // The price is whatever text form getProductPrice yields, placed after the ¥ sign
            // without any formatting.
            StringBuilder price = new StringBuilder();
            price.append("¥");
            price.append(product.getProductPrice());
            priceView.setText(price.toString());
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_product_grid, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getDataCount() {
        return this.products.size();
    }
}
