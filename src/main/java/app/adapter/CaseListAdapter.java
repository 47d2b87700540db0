/*
 * Binds a list of decoration cases into RecyclerView rows, each showing a cover image, a title and
 * a one-line summary of style, house and area. Rows are counted and created through the
 * HeaderFooterAdapter hooks getDataCount and onCreateItemViewHolder. onBindViewHolder fills only
 * ItemViewHolder rows and leaves other holder types untouched.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.HeaderFooterAdapter;
import app.base2.ViewIds;
import cn.belreren.base.image.ImageLoader;
import cn.belreren.cm.R;
import cn.belreren.cm.bean.decorate.CaseListBean;
import cn.belreren.cm.widget.ItemViewHolder;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CaseListAdapter extends HeaderFooterAdapter {

    /**
     * Held by reference. getCases exposes this same list, so changes made through it show once the
     * adapter is notified.
     */
    private final List<CaseListBean.ListBean> cases;

    public CaseListAdapter(Context mContext, List<CaseListBean.ListBean> list) {
        super(mContext);
        Intrinsics.checkParameterIsNotNull(mContext, "mContext");
        Intrinsics.checkParameterIsNotNull(list, "list");
        cases = list;
    }

    @Override
    public int getDataCount() {
        return cases.size();
    }

    public final List<CaseListBean.ListBean> getCases() {
        return cases;
    }


    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_decoration_adapter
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
            // Stores the bound position as the row's tag, so code that holds only the view can
            // recover its index.
            holder.itemView.setTag(position);
            // position is used as the list index unchanged; an out-of-range position makes get
            // throw.
            CaseListBean.ListBean bean = cases.get(position);
            ImageLoader.loadImage(holder.itemView.findViewById(ViewIds.iv_pic), bean.getCoverPath());
            TextView tvNema = holder.itemView.findViewById(ViewIds.tv_name);
            Intrinsics.checkExpressionValueIsNotNull(tvNema, "holder.itemView.tv_name");
            tvNema.setText(bean.getTitle());
            TextView tvSat = holder.itemView.findViewById(ViewIds.tv_sat);
            Intrinsics.checkExpressionValueIsNotNull(tvSat, "holder.itemView.tv_sat");
            // Joins three fields with " | " and appends a fixed unit label to the area. Style
            // "Modern", house "3 rooms" and area 120 give "Modern | 3 rooms | 120" followed by the
            // label.
            tvSat.setText(bean.getStyle() + " | " + bean.getHouse() + " | " + bean.getArea() + "平方");
        }
    }
}
