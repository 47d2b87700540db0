/*
 * Shows each classify entry's name in a row of the item_classify_third layout, or its value when
 * the name is null or empty. The list can be swapped through setList and read back through
 * getList, which returns the same list object the adapter binds from.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.ViewIds;
import app.ui.adapter.HeaderFooterAdapter;
import cn.belreren.cm.R;
import cn.belreren.cm.bean.product.Classify;
import cn.belreren.cm.widget.ItemViewHolder;

import java.util.List;

public final class ClassifyAdapter extends HeaderFooterAdapter {
    private List<Classify> list;

    public ClassifyAdapter(Context mContext, List<Classify> list) {
        super(mContext);
        this.list = list;
    }

    /**
     * Only the reference changes here and nothing notifies the RecyclerView, so the caller must
     * trigger a refresh for the new rows to appear.
     */
    public final void setList(List<Classify> list) {
        this.list = list;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            Classify classify = this.list.get(position);
            // TextUtils.isEmpty treats null and "" alike, so an entry with either shows its value
            // instead.
            if (!TextUtils.isEmpty(classify.getName())) {
                TextView nameView = (TextView) holder.itemView.findViewById(ViewIds.tv_name);
                nameView.setText(classify.getName());
            } else {
                TextView nameView = (TextView) holder.itemView.findViewById(ViewIds.tv_name);
                nameView.setText(classify.getValue());
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_classify_third, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getDataCount() {
        return this.list.size();
    }

    public final List<Classify> getList() {
        return this.list;
    }
}
