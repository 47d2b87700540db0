/*
 * Reacts to a category tag being chosen on the product screen. It unchecks the sub-item currently
 * selected in the tag grid and records the chosen category's name as the activity's selected type.
 * It shows or hides the list view depending on whether that name is "品牌", and feeds the category's
 * subsets into the type adapter. All state lives in the DesignProductActivity and is reached
 * through its static accessors.
 */
package cn.belreren.cm.activity.design;

import android.view.View;
import android.view.ViewGroup;

import cn.belreren.cm.adapter.design.DesignTagAdapter;
import cn.belreren.cm.adapter.design.DesignTagGridAdapter;
import cn.belreren.cm.bean.design.ClassifyBean;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ClassifyItemAdapter extends DesignTagAdapter {
    final DesignProductActivity activity;

    ClassifyItemAdapter(DesignProductActivity activity, List classifies) {
        super(classifies);
        this.activity = activity;
    }

    /**
     * index must be a valid position in the activity's classify list, or get(index) throws. Each
     * call replaces the type adapter's data, so the previous category's subsets are dropped.
     */
    @Override
    public void setGridSpan(int index) {
        DesignTagGridAdapter designTagGridAdapter = DesignProductActivity.getTagGridAdapter(this.activity);
        // Unchecking the old selection first stops it from staying checked once another category's
        // subsets are shown.
        if ((designTagGridAdapter != null ? designTagGridAdapter.getSelectedBean() : null) != null) {
            designTagGridAdapter = DesignProductActivity.getTagGridAdapter(this.activity);
            if (designTagGridAdapter == null) Intrinsics.throwNpe();

            ClassifyBean.SubsetBean subsetBean = designTagGridAdapter.getSelectedBean();
            if (subsetBean == null) Intrinsics.throwNpe();

            subsetBean.setCheck(false);
        }
        List classify = DesignProductActivity.getClassifies(this.activity);
        if (classify == null) Intrinsics.throwNpe();

        ClassifyBean classifyBean = (ClassifyBean) classify.get(index);
        DesignProductActivity designProductActivity = this.activity;
        String string = classifyBean.getName();

        if (string == null) Intrinsics.throwNpe();

        designProductActivity.setSelectedType(string);
        // The comparison is case-sensitive because ignoreCase is false. Only an exact match on
        // "品牌" makes the list view visible; every other name hides it.
        if (kotlin.text.StringsKt.equals(classifyBean.getName(), "品牌", false)) {
            ViewGroup letterRv = this.activity.getBinding3().listView;
            Intrinsics.checkExpressionValueIsNotNull(letterRv, "binding.letterRv");
            letterRv.setVisibility(View.VISIBLE);
        } else {
            ViewGroup rvByType = this.activity.getBinding3().listView;
            Intrinsics.checkExpressionValueIsNotNull(rvByType, "binding.letterRv");
            rvByType.setVisibility(View.GONE);
        }
        com.chad.library.adapter.base.BaseQuickAdapter rvAdapter = DesignProductActivity.getTypeAdapter(this.activity);
        if (rvAdapter == null) Intrinsics.throwNpe();

        rvAdapter.setNewData(classifyBean.getSubset());
    }
}
