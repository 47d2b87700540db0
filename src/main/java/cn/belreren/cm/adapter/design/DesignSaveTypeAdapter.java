/*
 * Load-more list adapter for save-type options: each row is inflated from item_design_save_type,
 * its label shows the option's name, and a tap on the row's root layout is reported through the
 * adapter's getLoadMoreListener with the row's position.
 */
package cn.belreren.cm.adapter.design;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.belreren.cm.widget.ItemViewHolder;
import app.ui.adapter2.LoadMoreAdapter;
import app.ui.binding.RelativeTextBinding;

import cn.belreren.cm.R;
import cn.belreren.cm.bean.design.DesignSaveTypeListBean;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DesignSaveTypeAdapter extends LoadMoreAdapter<DesignSaveTypeListBean.ParamsBean> {

    private List<DesignSaveTypeListBean.ParamsBean> paramsList;

    public DesignSaveTypeAdapter(List<DesignSaveTypeListBean.ParamsBean> mutableList) {
        super(mutableList);
        paramsList = mutableList;
    }

    @Override
    public void convert(ItemViewHolder baseViewHolder, DesignSaveTypeListBean.ParamsBean egbProduct, int position) {
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "baseViewHolder");
        Intrinsics.checkParameterIsNotNull(egbProduct, "egbProduct");
        // The row is read through the data binding already attached to the item view; without one,
        // the row keeps its old label and gets no new click handler.
        RelativeTextBinding vdb = DataBindingUtil.getBinding(baseViewHolder.itemView);
        // The position is captured here, so a later tap reports the position at bind time, not at
        // tap time.
        int layoutPosition = baseViewHolder.getLayoutPosition();
        if (vdb != null) {
            TextView label = vdb.label;
            if (label != null) {
                label.setText(egbProduct.getName());
            }
        }
        if (vdb != null) {
            RelativeLayout rootLayout = vdb.rootLayout;
            if (rootLayout != null) {
                rootLayout.setOnClickListener(new DesignToolItemClickListener(this, layoutPosition));
            }
        }
    }
    @Override
    public Integer getFooterLayoutId() {
        return null;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_design_save_type;
    }

    /**
     * Gives the same view type for every item, whatever viewType is passed.
     */
    @Override
    public int getDataViewType(int viewType) {
        return -10;
    }
}
