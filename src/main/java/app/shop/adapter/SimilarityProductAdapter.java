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
import cn.belreren.lm.bean.product.SimilarityProduct;
import cn.belreren.cm.widget.ItemViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

/**
 * Binds SimilarityProduct entries into the shared product grid cell through HeaderFooterAdapter,
 * which calls onCreateItemViewHolder, getDataCount and onBindViewHolder. Each bind hides the
 * quantity field and loads the picture, with a suffix appended when setPicSuffix gave a non-empty
 * one. It shows the name and a ¥-prefixed product price, then updates the promotion icon from the
 * activity status.
 */
public final class SimilarityProductAdapter extends HeaderFooterAdapter {
    
    /**
     * The caller's list, kept by reference; getItems hands back the same object.
     */
    private List<SimilarityProduct> items;
    private String picSuffix;
    
    
    public SimilarityProductAdapter(Context mContext, List<SimilarityProduct> list) {
        super(mContext);
        items = list;
        picSuffix = "";
    }
    
    public final void setPicSuffix(String  picSuffix) {
        this.picSuffix = picSuffix;
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder  p0, int position) {
        if (p0 instanceof ItemViewHolder) {
            SimilarityProduct  item = items.get(position);

            View  itemView = p0.itemView;

            TextView  productNumView = (TextView)itemView.findViewById(CartResIds.tv_product_num);
            // The quantity field of the shared layout is hidden for similar products.
            productNumView.setVisibility(View.GONE);
            // Only a non-empty suffix changes the URL; null and the initial empty string both load
            // getProductPicUrls unchanged.
            if(TextUtils.isEmpty(picSuffix)){
                itemView = p0.itemView;
                ImageLoader.loadImage((ImageView)itemView.findViewById(CartResIds.iv_product_pic), item.getProductPicUrls());
            }else {
                itemView = p0.itemView;
                ImageLoader.loadImage((ImageView)itemView.findViewById(CartResIds.iv_product_pic), item.getProductPicUrls()+picSuffix);
            }

            itemView = p0.itemView;
            TextView  nameView = (TextView)itemView.findViewById(CartResIds.tv_name);
            nameView.setText(item.getProductName());
            itemView = p0.itemView;
            TextView  priceView = (TextView)itemView.findViewById(CartResIds.tv_price);
            // The price shown here comes from getProductPrice, whereas the brand and series
            // adapters show getMallSalePrice.
            priceView.setText("¥" + item.getProductPrice());//原价json
            // A null status, or a value other than "0", "1" or "2", leaves the icon view as the
            // previous bind of this recycled cell left it.
            if(item.getActStatus()!=null) {
                if (item.getActStatus().equals("0")) {//不参加
                    itemView = p0.itemView;
                    ImageView  im_show = (ImageView)itemView.findViewById(CartResIds.product_grid_act_price_im);
                    im_show.setVisibility(View.GONE);
                }
                if ( (item.getActStatus().equals("1")) || item.getActStatus().equals("2") ){// 1或2

                    // With status "1" or "2" and a null image, the icon is neither shown nor
                    // cleared, so its earlier state remains.
                    if (item.getActIconImg() != null){
                        itemView = p0.itemView;
                        RequestBuilder<Drawable> load = Glide.with(context).load(item.getActIconImg());
                        // Visibility is set before the Glide request is attached to the view; both
                        // happen in the same bind call.
                        itemView.findViewById(CartResIds.product_grid_act_price_im).setVisibility(View.VISIBLE);
                        load.into(((ImageView) itemView.findViewById(CartResIds.product_grid_act_price_im)));
                    }
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder  onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // The same layout is used for every viewType.
        View  itemView = LayoutInflater.from(context).inflate(LayoutIds.item_product_grid_lm, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public int getDataCount() {
        // The number of data rows, taken from the held list on every call.
        return items.size();
    }

    public final List<SimilarityProduct> getItems() {
        return items;
    }
    
}
