/*
 * Shows one image per character entry by loading its image into the iv_role view of an item_role
 * row through ImageLoader.displayImage. The row count is the list size, and rows whose holder is
 * not an ItemViewHolder are skipped at bind time.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.ViewIds;
import app.ui.adapter.HeaderFooterAdapter;
import cn.belreren.base.image.ImageLoader;
import cn.belreren.cm.R;
import cn.belreren.cm.bean.store.CharacterData;
import cn.belreren.cm.widget.ItemViewHolder;

import java.util.List;

public final class RoleAdapter extends HeaderFooterAdapter {
    private List<CharacterData> list;

    public RoleAdapter(Context mContext, List<CharacterData> list) {
        super(mContext);
        this.list = list;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder p0, int position) {
        if (p0 instanceof ItemViewHolder) {
            // The position indexes the list directly, with no wrap or bounds check, so it must lie
            // within the range getDataCount reports.
            CharacterData data = this.list.get(position);
            ImageLoader.displayImage((ImageView) p0.itemView.findViewById(ViewIds.iv_role), data.getImage());
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_role, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getDataCount() {
        return this.list.size();
    }
}
