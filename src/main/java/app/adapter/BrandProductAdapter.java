/*
 * Binds brand product details into grid cells inflated from item_product_grid, filling in each
 * ItemViewHolder's picture, activity badge, name and price. The constructor keeps the given list
 * by reference. getDetails returns that same list, so changes made through it show up in
 * getDataCount and in later binding. An optional suffix set through setSuffix is appended to every
 * picture path at bind time.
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
import cn.belreren.base.image.ImageLoader;
import cn.belreren.cm.R;
import cn.belreren.cm.bean.product.BrandProductDetail;
import cn.belreren.cm.widget.ItemViewHolder;
import com.bumptech.glide.Glide;

import java.util.List;

public final class BrandProductAdapter extends HeaderFooterAdapter {

    private List<BrandProductDetail> details;
    /**
     * Text appended to each image path. It starts empty, and null or empty both mean no suffix
     * because TextUtils.isEmpty treats them alike.
     */
    private String suffix;

    public BrandProductAdapter(Context mContext, List<BrandProductDetail> list) {
        super(mContext);
        this.details = list;
        this.suffix = "";
    }

    public final List<BrandProductDetail> getDetails() {
        return this.details;
    }

    /**
     * Takes effect only for cells bound after the call; cells already on screen keep their loaded
     * image until they are rebound.
     */
    public final void setSuffix(String str) {
        this.suffix = str;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            BrandProductDetail detail = details.get(position);
            // The count label in the shared grid layout is always hidden for brand items.
            holder.itemView.findViewById(app.base2.ViewIds.tv_product_num).setVisibility(View.GONE);
            if (TextUtils.isEmpty(this.suffix)) {
                ImageLoader.load((ImageView) holder.itemView.findViewById(app.base2.ViewIds.iv_product_pic), detail.getSkuImagePath());
            } else {
                // For example, path "p.jpg" with suffix "_s" loads "p.jpg_s".
                ImageLoader.load((ImageView) holder.itemView.findViewById(app.base2.ViewIds.iv_product_pic), detail.getSkuImagePath() + this.suffix);
            }

            // Status "0" hides the badge. Status "1" or "2" with a non-null icon shows the badge
            // and loads the icon with Glide using the adapter's context. Any other status, or a
            // null icon, leaves the badge's visibility as the recycled view already had it.
            if(detail.getActStatus()!=null) {
                if (detail.getActStatus().equals("0")){
                    holder.itemView.findViewById(app.base2.ViewIds.product_act_price_im).setVisibility(View.GONE);
                }
                if (detail.getActStatus().equals("1")||detail.getActStatus().equals("2")) {
                    if(detail.getActIconImg()!=null) {
                        holder.itemView.findViewById(app.base2.ViewIds.product_act_price_im).setVisibility(View.VISIBLE);
                        Glide.with(context).load(detail.getActIconImg()).into((ImageView) holder.itemView.findViewById(app.base2.ViewIds.product_act_price_im));
                    }
                }
            }

            ((TextView) holder.itemView.findViewById(app.base2.ViewIds.tv_name)).setText(detail.getSkuName());
            ((TextView) holder.itemView.findViewById(app.base2.ViewIds.tv_price)).setText("¥" + detail.getMallSalePrice());
        }
    }

    @Override
    public int getDataCount() {
        return this.details.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_product_grid, parent, false);
        return new ItemViewHolder(view);
    }
}
