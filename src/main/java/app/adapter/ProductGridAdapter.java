/*
 * Binds Product entries into item_product_grid cells, showing picture, optional activity badge,
 * name and price. The type string fixed at construction decides whether the specification label is
 * shown. Both the picture and the badge are loaded through ImageLoader.loadPic. getProducts
 * returns the constructor's list itself, so edits to it change what getDataCount and binding see.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.HeaderFooterAdapter;
import cn.belreren.base.image.ImageLoader;
import cn.belreren.cm.R;
import cn.belreren.cm.bean.product.Product;
import cn.belreren.cm.widget.ItemViewHolder;

import java.util.List;

public final class ProductGridAdapter extends HeaderFooterAdapter {

    /**
     * Compared only against "eds" when binding. The comparison is null-safe, so any other value,
     * null included, keeps the specification label visible and filled with the goods
     * specifications.
     */
    private final String type;
    private List<Product> products;

    public ProductGridAdapter(Context mContext, List<Product> list, String type) {
        super(mContext);
        this.products = list;
        this.type = type;
    }

    public final List<Product> getProducts() {
        return products;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            Product product = products.get(position);
            if ("eds".equals(type)) {
                holder.itemView.findViewById(app.base2.ViewIds.tv_product_num).setVisibility(View.GONE);
            } else {
                holder.itemView.findViewById(app.base2.ViewIds.tv_product_num).setVisibility(View.VISIBLE);
                ((TextView) holder.itemView.findViewById(app.base2.ViewIds.tv_product_num)).setText(product.getGoodsSpecifications());
            }

            // Status "0" hides the badge, and "1" or "2" with a non-null icon shows and loads it.
            // Other statuses, or a missing icon, leave the badge's visibility as the recycled view
            // had it.
            if(product.getActStatus()!=null) {
                if (product.getActStatus().equals("0")){
                    holder.itemView.findViewById(app.base2.ViewIds.product_act_price_im).setVisibility(View.GONE);
                }
                if (product.getActStatus().equals("1")||product.getActStatus().equals("2")) {
                    if(product.getActIconImg()!=null) {
                        holder.itemView.findViewById(app.base2.ViewIds.product_act_price_im).setVisibility(View.VISIBLE);
                        ImageLoader.loadPic((ImageView) holder.itemView.findViewById(app.base2.ViewIds.product_act_price_im), product.getActIconImg());
                    }
                }
            }

            // Picture, name and price are set for every item regardless of status. The price text
            // is "¥" followed by the value, so 12.5 shows as "¥12.5".
            ImageLoader.loadPic((ImageView) holder.itemView.findViewById(app.base2.ViewIds.iv_product_pic), product.getProductPicUrls());
            ((TextView) holder.itemView.findViewById(app.base2.ViewIds.tv_name)).setText(product.getProductName());
            ((TextView) holder.itemView.findViewById(app.base2.ViewIds.tv_price)).setText("¥" + product.getProductPrice());
        }
    }

    @Override
    public int getDataCount() {
        return products.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_grid, parent, false);
        return new ItemViewHolder(view);
    }
}
