/*
 * Lists Spu entries, one row per entry, each with the entry's name as title and a horizontal inner
 * list of its SpuItem data. Every bind builds a fresh SpuItemAdapter and layout manager for the
 * row and attaches a SpuItemClickListener that holds the row's holder and that inner adapter. The
 * ParamChangeListener field is read by that click listener only when an option is clicked, so it
 * can be set before or after binding.
 */
package app.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.CartResIds;
import app.resources.LayoutIds;
import app.ui.adapter.HeaderFooterAdapter;

import cn.belreren.lm.bean.product.Spu;
import cn.belreren.cm.widget.ItemViewHolder;
import cn.belreren.lm.widget.ProductSkuDialog;

import java.util.List;

public final class SpuAdapter extends HeaderFooterAdapter {
    private ProductSkuDialog.ParamChangeListener listener;
    private final List<Spu> spuList;

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(LayoutIds.item_spu_item_lm, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder p0, int position) {
        if (p0 instanceof ItemViewHolder) {
            Spu spuItem = this.spuList.get(position);
            SpuItemAdapter spuItemAdapter = new SpuItemAdapter(this.context, spuItem.getData());
            View itemView = p0.itemView;
            TextView title = (TextView) itemView.findViewById(CartResIds.tv_title);
            // The name is followed by a full-width colon, so a name Size is shown as Size：.
            title.setText(spuItem.getName() + "：");
            itemView = p0.itemView;
            RecyclerView rv = (RecyclerView) itemView.findViewById(CartResIds.rv_spu_item);
            // Orientation 0 is LinearLayoutManager.HORIZONTAL and false keeps the layout
            // unreversed; a new manager is set on every bind, replacing the recycled row's one.
            rv.setLayoutManager(new LinearLayoutManager(this.context, 0, false));
            itemView = p0.itemView;
            rv = (RecyclerView) itemView.findViewById(CartResIds.rv_spu_item);
            rv.setAdapter(spuItemAdapter);
            spuItemAdapter.setOnItemClickListener(new SpuItemClickListener(this, p0, spuItemAdapter));
        }

    }

    @Override
    public int getDataCount() {
        return this.spuList.size();
    }

    public final ProductSkuDialog.ParamChangeListener getListener() {
        return this.listener;
    }

    public final void setListener(ProductSkuDialog.ParamChangeListener listener) {
        this.listener = listener;
    }

    public SpuAdapter(Context mContext, List<Spu> list) {
        super(mContext);
        this.spuList = list;
    }
}
