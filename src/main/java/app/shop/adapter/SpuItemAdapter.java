/*
 * Shows a Spu's options as text rows, colouring selected options with the price colour and the
 * rest with the main text colour. getItems hands out the live list, which SpuItemClickListener
 * uses to move the selection before asking this adapter to redraw.
 */
package app.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.CartResIds;
import app.shop.ColorIds;
import app.resources.LayoutIds;
import app.ui.adapter.HeaderFooterAdapter;

import cn.belreren.lm.bean.product.SpuItem;
import cn.belreren.cm.widget.ItemViewHolder;

import java.util.List;

public final class SpuItemAdapter extends HeaderFooterAdapter {
    private final List<SpuItem> items;

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(LayoutIds.item_spu_lm, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder p0, int position) {
        if (p0 instanceof ItemViewHolder) {
            SpuItem spuItem = this.items.get(position);
            // Both branches set a colour because a recycled view keeps the last colour it was
            // given; without the else an unselected option could stay highlighted.
            if (spuItem.isSelect()) {
                View itemView = p0.itemView;
                TextView selectedText = (TextView) itemView.findViewById(CartResIds.tv_spu);
                selectedText.setTextColor(ContextCompat.getColor(this.context, ColorIds.colorPrice));
            } else {
                View itemView = p0.itemView;
                TextView normalText = (TextView) itemView.findViewById(CartResIds.tv_spu);
                normalText.setTextColor(ContextCompat.getColor(this.context, ColorIds.colorMainTxt));
            }

            View itemView = p0.itemView;
            TextView spuText = (TextView) itemView.findViewById(CartResIds.tv_spu);
            spuText.setText(spuItem.getValue());
        }
    }

    @Override
    public int getDataCount() {
        return this.items.size();
    }

    public final List<SpuItem> getItems() {
        return this.items;
    }

    /**
     * Keeps the caller's list, so the selection flags changed on it are what the next bind reads.
     */
    public SpuItemAdapter(Context mContext, List<SpuItem> list) {
        super(mContext);
        this.items = list;
    }
}
