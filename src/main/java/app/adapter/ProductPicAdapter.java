/*
 * Shows the pictures of a product, one item_product_pic cell per image item, loading each path
 * through ImageLoader. An optional suffix, empty until setSuffix is called, is appended to each
 * path when a cell is bound.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.HeaderFooterAdapter;
import cn.belreren.base.image.ImageLoader;
import cn.belreren.cm.R;
import cn.belreren.cm.bean.product.ProductImgItem;
import cn.belreren.cm.widget.ItemViewHolder;

import java.util.List;

public final class ProductPicAdapter extends HeaderFooterAdapter {

    /**
     * Null and empty both count as no suffix, since binding checks it with TextUtils.isEmpty.
     */
    private String suffix;
    /**
     * The list passed in, not a copy.
     */
    private final List<ProductImgItem> images;

    public ProductPicAdapter(Context mContext, List<ProductImgItem> list) {
        super(mContext);
        this.images = list;
        this.suffix = "";
    }

    /**
     * Affects only cells bound after the call; visible cells keep their image until they are
     * rebound.
     */
    public final void setSuffix(String str) {
        this.suffix = str;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ProductImgItem item = images.get(position);
            if (TextUtils.isEmpty(this.suffix)) {
                ImageLoader.load((ImageView) holder.itemView.findViewById(app.base2.ViewIds.iv_product_pic), item.getPath());
            } else {
                // For example, path "a.png" with suffix "!m" loads "a.png!m".
                ImageLoader.load((ImageView) holder.itemView.findViewById(app.base2.ViewIds.iv_product_pic), item.getPath() + this.suffix);
            }
        }
    }

    @Override
    public int getDataCount() {
        return images.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_product_pic, parent, false);
        return new ItemViewHolder(view);
    }
}
