/*
 * Feeds case covers and community names into a RecyclerView as a looping list. getDataCount
 * reports Integer.MAX_VALUE rows whenever there is at least one case, and onBindItemViewHolder
 * maps each row back onto the real list by remainder. Rows come from the item_case layout wrapped
 * in ItemViewHolder, and any other holder type is left untouched.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.ViewIds;
import app.ui.adapter.HeaderFooterAdapter;
import cn.belreren.base.image.ImageLoader;
import cn.belreren.cm.R;
import cn.belreren.cm.bean.store.Case;
import cn.belreren.cm.widget.ItemViewHolder;

import java.util.List;

public final class CaseAdapter extends HeaderFooterAdapter {

    private final List<Case> cases;

    public CaseAdapter(Context mContext, List<Case> list) {
        super(mContext);
        this.cases = list;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder p0, int position) {
        // The size check keeps the remainder below from dividing by zero. With 3 cases, row 7
        // shows case 7 % 3 = 1, the second one.
        if (p0 instanceof ItemViewHolder && this.cases.size() > 0) {
            // the list repeats endlessly, so wrap the position around
            Case item = this.cases.get(position % this.cases.size());
            ImageLoader.loadImage((ImageView) p0.itemView.findViewById(ViewIds.iv_pic), item.getCoverPath());
            TextView titleView = (TextView) p0.itemView.findViewById(ViewIds.tv_title);
            titleView.setText(item.getCommunityName());
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_case, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getDataCount() {
        return this.cases.isEmpty() ? 0 : Integer.MAX_VALUE;
    }
}
