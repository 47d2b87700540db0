/*
 * Binds a list of BrandProductDetail objects into product grid cells of a RecyclerView, on top of
 * HeaderFooterAdapter, which this class supplies through onCreateItemViewHolder and getDataCount.
 * Each cell is inflated from item_product_grid_lm. onBindViewHolder fills it with the SKU image,
 * the name and a ¥-prefixed price, and hides the quantity field. It then shows, hides or leaves
 * alone the promotion icon according to the activity status. setPicSuffix changes the image URLs
 * used by later binds.
 */
package app.shop.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import cn.belreren.lm.bean.product.BrandProductDetail;
import cn.belreren.cm.widget.ItemViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

public final class BrandProductAdapter extends HeaderFooterAdapter {

    
    /**
     * The caller's list is kept by reference, not copied, so changes to it, or to the list
     * returned by getItems, appear in the next count and bind.
     */
    private List<BrandProductDetail> items;
    /**
     * Appended to every image path when non-empty; it starts empty, so paths are used unchanged by
     * default.
     */
    private String picSuffix;


    public BrandProductAdapter(Context mContext, List<BrandProductDetail> list) {
        super(mContext);
        items = list;
        picSuffix = "";
    }

    /**
     * Affects only rows bound after the call; rows already on screen keep their images until they
     * are rebound. Null acts like empty because the bind checks the suffix with TextUtils.isEmpty.
     */
    public final void setPicSuffix(String  picSuffix) {
        this.picSuffix = picSuffix;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder  p0, int position) {
        // Holders that are not an ItemViewHolder are left untouched, and position indexes straight
        // into items.
        if (p0 instanceof ItemViewHolder) {
            BrandProductDetail  item = items.get(position);

            View  itemView = p0.itemView;
            TextView  productNumView = (TextView)itemView.findViewById(CartResIds.tv_product_num);
            // The quantity field of this shared layout is hidden on every product row.
            productNumView.setVisibility(View.GONE);
            // Example: the path img/a.jpg with the suffix _s loads img/a.jpg_s, while an empty or
            // null suffix loads img/a.jpg as is.
            if(TextUtils.isEmpty(picSuffix)){
                itemView = p0.itemView;
                ImageLoader.loadImage((ImageView)itemView.findViewById(CartResIds.iv_product_pic), item.getSkuImagePath());
            }else {
                itemView = p0.itemView;
                ImageLoader.loadImage((ImageView)itemView.findViewById(CartResIds.iv_product_pic), item.getSkuImagePath()+picSuffix);
            }
            itemView = p0.itemView;
            TextView  nameView = (TextView)itemView.findViewById(CartResIds.tv_name);
            nameView.setText(item.getSkuName());
            itemView = p0.itemView;
            TextView  priceView = (TextView)itemView.findViewById(CartResIds.tv_price);
            priceView.setText("¥" + item.getMallSalePrice());//原价json
            // A null status skips this whole block, and a status other than "0", "1" or "2"
            // matches neither branch. In both cases the icon view keeps the visibility and image
            // it had from its last bind.
            if(item.getActStatus()!=null) {
                if (item == null ? false : item.getActStatus().equals("0")) {//不参加
                    itemView = p0.itemView;
                    ImageView im_show =  (ImageView) itemView.findViewById(CartResIds.product_grid_act_price_im);
                    im_show.setVisibility(View.GONE);
                }
                // Status "1" or "2" always makes the icon visible. The image comes from
                // getActIconImg through Glide; when there is none, the Glide load on that view is
                // cleared instead, which cancels and releases any image requested for an earlier
                // product on this recycled view.
                if ((item == null ? null : item.getActStatus().equals("1")) || item.getActStatus().equals("2")) {// 1或2
                    if (item != null) {
                        itemView = p0.itemView;
                        ImageView actIconView = (ImageView) itemView.findViewById(CartResIds.product_grid_act_price_im);
                        actIconView.setVisibility(View.VISIBLE);
                        if (item.getActIconImg() != null) {
                            RequestBuilder<Drawable> load = Glide.with(context).load((item != null ? item.getActIconImg() : null));
                            load.into(actIconView);

                        } else {
                            Glide.with(context).clear(actIconView);
                        }
                    }
                }
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder  onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every data row uses the same layout; the view is inflated
        // without attaching because RecyclerView attaches it itself.
        View  itemView = LayoutInflater.from(context).inflate(LayoutIds.item_product_grid_lm, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public int getDataCount() {
        // The number of data rows, read from the held list on every call.
        return items.size();
    }

    public final List<BrandProductDetail> getItems() {
        return items;
    }

}
