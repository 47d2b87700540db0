/*
 * Shows the options of one specification group as text rows from the item_spu layout. The selected
 * option is coloured with the price colour and the rest with the main text colour. getSpuItems
 * hands out the adapter's own list, so SpuItemClickListener can change the select flags in place
 * before refreshing.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.ViewIds;
import app.ui.adapter.HeaderFooterAdapter;
import cn.belreren.cm.R;
import cn.belreren.cm.bean.product.SpuItem;
import cn.belreren.cm.widget.ItemViewHolder;

import java.util.List;

public final class SpuItemAdapter extends HeaderFooterAdapter {

    private final List<SpuItem> spuItems;

    public final List<SpuItem> getSpuItems() {
        return this.spuItems;
    }

    public SpuItemAdapter(Context mContext, List<SpuItem> list) {
        super(mContext);
        this.spuItems = list;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder p0, int position) {
        if (p0 instanceof ItemViewHolder) {
            SpuItem item = this.spuItems.get(position);
            // Both colours are set explicitly because rows are recycled. Setting only the selected
            // colour would leave stale price colouring on rows reused for unselected options.
            if (item.isSelect()) {
                ((TextView) p0.itemView.findViewById(ViewIds.tv_spu)).setTextColor(ContextCompat.getColor(this.context, R.color.colorPrice));
            } else {
                ((TextView) p0.itemView.findViewById(ViewIds.tv_spu)).setTextColor(ContextCompat.getColor(this.context, R.color.colorMainTxt));
            }

            TextView spuView = (TextView) p0.itemView.findViewById(ViewIds.tv_spu);
            spuView.setText(item.getValue());
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_spu, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getDataCount() {
        return this.spuItems.size();
    }
}
