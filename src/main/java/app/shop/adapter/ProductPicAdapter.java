/*
 * Lists product pictures in a RecyclerView built on HeaderFooterAdapter, one row per
 * ProductImgItem, each row a single image view loaded through ImageLoader.loadProductImage. An
 * optional suffix set through setSuffix is added to every image path at bind time. Changing it
 * therefore affects only rows bound afterwards.
 */
package app.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.CartResIds;
import app.resources.LayoutIds;
import app.ui.adapter.HeaderFooterAdapter;
import cn.belreren.base.image.ImageLoader;
import cn.belreren.lm.bean.product.ProductImgItem;
import cn.belreren.cm.widget.ItemViewHolder;

import java.util.List;

public final class ProductPicAdapter extends HeaderFooterAdapter {
    // Appended to each image URL when not empty
    private String suffix;
    /**
     * Held by reference from the constructor, and its size is the item count.
     */
    private final List<ProductImgItem> images;

    public ProductPicAdapter(Context mContext, List<ProductImgItem> list) {
        super(mContext);
        this.images = list;
        this.suffix = "";

    }

    public final void setSuffix(String str) {
        this.suffix = str;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder p0, int p1) {
        if (p0 instanceof ItemViewHolder) {
            ProductImgItem productImgItem = this.images.get(p1);
            // isEmpty covers null as well as the empty default, so only a non-empty suffix is
            // joined. For example, path p.png with suffix _s gives p.png_s, while a null suffix
            // leaves p.png as is.
            if (TextUtils.isEmpty(this.suffix)) {
                View itemView = p0.itemView;
                ImageView imageView = (ImageView) itemView.findViewById(CartResIds.iv_product_pic);
                String path = productImgItem.getPath();
                ImageLoader.loadProductImage(imageView, path);
                return;
            }
            View itemView = p0.itemView;
            ImageView imageView = (ImageView) itemView.findViewById(CartResIds.iv_product_pic);
            String path = productImgItem.getPath();
            String str = this.suffix;
            ImageLoader.loadProductImage(imageView, path + str);
            return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup p0, int p1) {
        View view = LayoutInflater.from(this.context).inflate(LayoutIds.item_product_pic_lm, p0, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getDataCount() {
        return this.images.size();
    }
}
