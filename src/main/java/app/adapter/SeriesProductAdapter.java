/*
 * Binds series product details into the shared item_product_grid cell, filling picture, activity
 * badge, name and price in the same way as the brand adapter. Here the picture comes from the
 * product picture URL field and the name from the product name. The constructor's list is kept by
 * reference and returned by getDetails. An optional suffix from setSuffix is appended to each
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
import cn.belreren.cm.bean.product.SeriesProductDetail;
import cn.belreren.cm.widget.ItemViewHolder;
import com.bumptech.glide.Glide;

import java.util.List;

public final class SeriesProductAdapter extends HeaderFooterAdapter {

    private List<SeriesProductDetail> details;
    /**
     * Starts empty; null or empty means the path is loaded unchanged, since TextUtils.isEmpty
     * covers both.
     */
    private String suffix;

    public SeriesProductAdapter(Context mContext, List<SeriesProductDetail> list) {
        super(mContext);
        this.details = list;
        this.suffix = "";
    }

    public final List<SeriesProductDetail> getDetails() {
        return details;
    }

    public final void setSuffix(String str) {
        this.suffix = str;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            SeriesProductDetail detail = details.get(position);
            // The count label is always hidden in series cells.
            holder.itemView.findViewById(app.base2.ViewIds.tv_product_num).setVisibility(View.GONE);

            if (TextUtils.isEmpty(this.suffix)) {
                ImageLoader.load((ImageView) holder.itemView.findViewById(app.base2.ViewIds.iv_product_pic), detail.getProductPicUrls());
            } else {
                // For example, "x.jpg" with suffix "_t" loads "x.jpg_t".
                ImageLoader.load((ImageView) holder.itemView.findViewById(app.base2.ViewIds.iv_product_pic), detail.getProductPicUrls() + this.suffix);
            }

            // Status "0" hides the badge. Status "1" or "2" with a non-null icon shows the badge
            // and loads it through Glide using the adapter's context. Other statuses, or a null
            // icon, leave the badge as the recycled view had it.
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

            ((TextView) holder.itemView.findViewById(app.base2.ViewIds.tv_name)).setText(detail.getProductName());
            ((TextView) holder.itemView.findViewById(app.base2.ViewIds.tv_price)).setText("¥" + detail.getMallSalePrice());
        }
    }

    @Override
    public int getDataCount() {
        // Reflects the current size of the shared list on every call.
        return this.details.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_product_grid, parent, false);
        return new ItemViewHolder(view);
    }
}
