/*
 * Shows goods as picture-and-title rows that repeat without end: the item count is reported as
 * Integer.MAX_VALUE whenever the list has entries, and binding maps each position back onto the
 * list with a modulo. Pictures go through ImageLoader's SKU image loader.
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
import cn.belreren.lm.bean.store.Goods;
import cn.belreren.cm.widget.ItemViewHolder;

import java.util.List;

public final class GoodsAdapter extends HeaderFooterAdapter {
    private final List<Goods> goods;

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(LayoutIds.item_case_lm, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder p0, int position) {
        // The empty check keeps the modulo below from dividing by zero; with no goods the count is
        // 0 as well, so normally no row reaches here.
        if (p0 instanceof ItemViewHolder && !this.goods.isEmpty()) {
            // Example: with 3 goods, position 7 gives 7 % 3 = 1, the second item.
            Goods good = this.goods.get(position % this.goods.size());
            View itemView = p0.itemView;
            ImageLoader.loadSkuImage((ImageView) itemView.findViewById(CartResIds.iv_pic), good.getSkuImagePath());
            itemView = p0.itemView;
            TextView title = (TextView) itemView.findViewById(CartResIds.tv_title);
            title.setText(good.getSkuName());
        }

    }

    // Endless list: positions wrap around the goods list
    @Override
    public int getDataCount() {
        return this.goods.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    /**
     * Keeps the caller's list. An empty list shows no rows.
     */
    public GoodsAdapter(Context mContext, List<Goods> list) {
        super(mContext);
        this.goods = list;
    }
}
