/*
 * Binds classify entries into text rows whose label comes from the entry's name, or from its value
 * when the name is null or empty. A mode string, set through setMode, can hide or show the label
 * on every row it binds. Like the other list adapters here, it indexes its list directly by
 * position and binds only ItemViewHolder rows.
 */
package app.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.CartResIds;
import app.resources.LayoutIds;
import app.ui.adapter.HeaderFooterAdapter;

import cn.belreren.lm.bean.product.Classify;
import cn.belreren.cm.widget.ItemViewHolder;

import java.util.List;

public final class ClassifyThirdAdapter extends HeaderFooterAdapter {
    private List<Classify> classifies;
    /**
     * Read with equals on every bind, so it must not be null; only the two literals checked in
     * onBindViewHolder change visibility.
     */
    private String mode;

    public final List<Classify> getClassifies() {
        return this.classifies;
    }

    public final void setClassifies(List<Classify> classifies) {
        this.classifies = classifies;
    }

    /**
     * Takes effect on the next bind of each row; rows already on screen keep their visibility
     * until they are rebound.
     */
    public final void setMode(String mode) {
        this.mode = mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(LayoutIds.item_classify_third_lm, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder p0, int position) {
        if (p0 instanceof ItemViewHolder) {
            Classify classify = this.classifies.get(position);
            View itemView;
            TextView text;
            // Any other mode, including the initial empty string, leaves visibility as the
            // recycled view had it.
            if (this.mode.equals("sublist_null")) {
                itemView = p0.itemView;
                TextView nameView = (TextView) itemView.findViewById(CartResIds.tv_name);
                nameView.setVisibility(View.GONE);
            }

            if (this.mode.equals("sublist")) {
                itemView = p0.itemView;
                text = (TextView) itemView.findViewById(CartResIds.tv_name);
                text.setVisibility(View.VISIBLE);
            }

            // TextUtils.isEmpty is true for null as well as zero length, so an entry with an empty
            // name and value Red shows Red; the text is set even in the mode that hides the label.
            if (!TextUtils.isEmpty(classify.getName())) {
                itemView = p0.itemView;
                text = (TextView) itemView.findViewById(CartResIds.tv_name);
                text.setText(classify.getName());
            } else {
                itemView = p0.itemView;
                text = (TextView) itemView.findViewById(CartResIds.tv_name);
                text.setText(classify.getValue());
            }

        }
    }

    @Override
    public int getDataCount() {
        return this.classifies.size();
    }

    public ClassifyThirdAdapter(Context mContext, List<Classify> list) {
        super(mContext);
        this.classifies = list;
        this.mode = "";
    }
}
