/*
 * Lists categories in a RecyclerView, one text row per entry, with selected entries drawn on a
 * filled background. Selection is read from each Classify's own flag on every bind, so a changed
 * flag takes effect when that row is rebound. Rows are created and counted through the
 * HeaderFooterAdapter hooks, and only ItemViewHolder rows are bound.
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
import cn.belreren.cm.R;
import cn.belreren.cm.bean.product.Classify;
import cn.belreren.cm.widget.ItemViewHolder;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ClassifyAdapter2 extends HeaderFooterAdapter {

    private List<Classify> classifies;

    public ClassifyAdapter2(Context mContext, List<Classify> list) {
        super(mContext);
        Intrinsics.checkParameterIsNotNull(mContext, "mContext");
        Intrinsics.checkParameterIsNotNull(list, "list");
        classifies = list;
    }

    /**
     * Swaps the backing list reference. getDataCount and binding read the new list at once, so
     * notify the adapter afterwards to keep the row count and the content in step.
     */
    public final void setClassifies(List<Classify> classifies) {
        Intrinsics.checkParameterIsNotNull(classifies, "<set-?>");
        this.classifies = classifies;
    }

    @Override
    public int getDataCount() {
        return classifies.size();
    }

    public final List<Classify> getClassifies() {
        return classifies;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_classify, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(mCon…_classify, parent, false)");
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder p0, int position) {
        Intrinsics.checkParameterIsNotNull(p0, "p0");
        if (p0 instanceof ItemViewHolder) {
            Classify classify = classifies.get(position);
            if (classify.isSelect()) {
                // Both branches set the background because recycled rows keep the previous one.
                // Color 0 is fully transparent, which removes the highlight.
                p0.itemView.findViewById(ViewIds.tv_name).setBackgroundResource(R.drawable.btn_fill_white_a5);
            } else {
                p0.itemView.findViewById(ViewIds.tv_name).setBackgroundColor(0);
            }
            TextView textView = p0.itemView.findViewById(ViewIds.tv_name);
            Intrinsics.checkExpressionValueIsNotNull(textView, "p0.itemView.tv_name");
            textView.setText(classify.getName());
        }
    }
}
