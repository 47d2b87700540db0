/*
 * Shows a list of classify entries as one-label rows, inflating each row from a single layout into
 * an ItemViewHolder and binding only holders of that type. Each bound row displays the entry's
 * name and marks a selected entry with a drawable background. Selection lives on the entries
 * themselves, so changing it means updating the entries and rebinding.
 */
package app.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.CartResIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.ui.adapter.HeaderFooterAdapter;

import cn.belreren.lm.bean.product.Classify;
import cn.belreren.cm.widget.ItemViewHolder;

import java.util.List;

public final class ClassifyAdapter extends HeaderFooterAdapter {
    private List<Classify> classifies;

    public final List<Classify> getClassifies() {
        return this.classifies;
    }

    /**
     * Swaps the backing list reference only; getDataCount reads the new list at once, while rows
     * on screen change after the adapter is notified.
     */
    public final void setClassifies(List<Classify> classifies) {
        this.classifies = classifies;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(LayoutIds.item_classify_lm, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder p0, int position) {
        if (p0 instanceof ItemViewHolder) {
            Classify shop = this.classifies.get(position);
            View itemView;
            TextView nameView;
            // Both branches set the background because a recycled row keeps its previous look;
            // colour 0 is fully transparent and clears a highlight left by an earlier selected
            // entry.
            if (shop.isSelect()) {
                itemView = p0.itemView;
                nameView = (TextView) itemView.findViewById(CartResIds.tv_name);
                nameView.setBackgroundResource(DrawableIds.btn_fill_white_a5);
            } else {
                itemView = p0.itemView;
                nameView = (TextView) itemView.findViewById(CartResIds.tv_name);
                nameView.setBackgroundColor(0);
            }

            itemView = p0.itemView;
            nameView = (TextView) itemView.findViewById(CartResIds.tv_name);
            nameView.setText(shop.getName());
        }

    }

    @Override
    public int getDataCount() {
        return this.classifies.size();
    }

    public ClassifyAdapter(Context mContext, List<Classify> list) {
        super(mContext);
        this.classifies = list;
    }
}
