/*
 * Shows one thumbnail per space of a decoration case in a RecyclerView, using the first image of
 * each space's image list as its cover. It plugs into HeaderFooterAdapter through getDataCount and
 * onCreateItemViewHolder. It binds only ItemViewHolder rows and indexes the spaces list directly
 * by position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.HeaderFooterAdapter;
import app.base2.ViewIds;
import cn.belreren.base.image.ImageLoader;
import cn.belreren.cm.R;
import cn.belreren.cm.bean.decorate.CaseDetailBean;
import cn.belreren.cm.widget.ItemViewHolder;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CaseSpaceAdapter extends HeaderFooterAdapter {

    private int selectedPosition;
    /**
     * Kept by reference from the constructor and has no setter, so callers change the content by
     * changing this same list.
     */
    private final List<CaseDetailBean.SpaceBean> spaces;


    public CaseSpaceAdapter(Context mContext, List<CaseDetailBean.SpaceBean> list) {
        super(mContext);
        Intrinsics.checkParameterIsNotNull(mContext, "mContext");
        Intrinsics.checkParameterIsNotNull(list, "list");

        spaces = list;
    }

    @Override
    public int getDataCount() {
        return spaces.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_decoration_detail_adapter
                , parent
                , false
        );
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(mCon…      false\n            )");
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        if (holder instanceof ItemViewHolder) {
            // Tags the row with its position, so code that receives only the view can find the
            // matching space.
            holder.itemView.setTag(position);
            CaseDetailBean.SpaceBean bean = spaces.get(position);
            selectedPosition = position;
            ImageView view = holder.itemView.findViewById(ViewIds.iv_pic);
            List<CaseDetailBean.SpaceBean.DatasBean> datas = bean.getDatas();
            // A space with null or empty datas shows an empty thumbnail.
            if (datas == null || datas.isEmpty()) {
                // Clearing the drawable matters because holders are recycled; without it the row
                // would keep the previous space's cover.
                view.setImageDrawable(null);
                return;
            }
            ImageLoader.loadThumbnail(view, datas.get(0).getPath());
        }
    }
}
