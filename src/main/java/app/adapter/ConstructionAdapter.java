/*
 * Lists construction types by name in rows of the item_classify layout and marks selected entries
 * with a filled white background drawable. The adapter only reads each entry's select flag;
 * nothing here changes it.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.ViewIds;
import app.ui.adapter.HeaderFooterAdapter;
import cn.belreren.cm.R;
import cn.belreren.cm.bean.store.Construction;
import cn.belreren.cm.widget.ItemViewHolder;

import java.util.List;

public final class ConstructionAdapter extends HeaderFooterAdapter {
    private List<Construction> list;

    public ConstructionAdapter(Context mContext, List<Construction> list) {
        super(mContext);
        this.list = list;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            Construction construction = this.list.get(position);
            // Both branches set the background because holders are recycled. Without the else, a
            // row reused for an unselected entry would keep the drawable from an earlier selected
            // one. Colour 0 is fully transparent.
            if (construction.isSelect()) {
                ((TextView) holder.itemView.findViewById(ViewIds.tv_name)).setBackgroundResource(R.drawable.btn_fill_white_a5);
            } else {
                ((TextView) holder.itemView.findViewById(ViewIds.tv_name)).setBackgroundColor(0);
            }

            TextView nameView = (TextView) holder.itemView.findViewById(ViewIds.tv_name);
            nameView.setText(construction.getConstructionType());
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_classify, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getDataCount() {
        return this.list.size();
    }
}
