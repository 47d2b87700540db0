/*
 * Click handler that resets the design screen's scheme choice. It unchecks whichever of the first
 * and second parameter beans is set, calls clearParams with null, empties the text input and
 * redraws both grid adapters so the unchecked state shows.
 */
package cn.belreren.cm.activity.design;

import android.view.View;
import android.widget.EditText;

import cn.belreren.cm.bean.design.DesignSaveTypeBean;

import kotlin.jvm.internal.Intrinsics;

final class ClearChoiceClickListener implements View.OnClickListener {
    final DesignActivity activity;

    @Override
    public final void onClick(View it) {
        // Each bean is checked on its own, so clearing works when only one of the two is set, and
        // clearParams runs once for each bean that is set.
        if (DesignActivity.getFirstParams(activity) != null) {
            DesignSaveTypeBean.ParamsBean firstParams = DesignActivity.getFirstParams(activity);
            if (firstParams == null) Intrinsics.throwNpe();

            firstParams.setChoice(false);
            DesignActivity.clearParams(activity, null);
        }
        if (DesignActivity.getSecondParams(activity) != null) {
            DesignSaveTypeBean.ParamsBean secondParams = DesignActivity.getSecondParams(activity);
            if (secondParams == null) Intrinsics.throwNpe();
            secondParams.setChoice(false);
            DesignActivity.clearParams(activity, null);
        }
        // The text input and both adapters must already exist; if any of them is null this throws
        // a NullPointerException.
        EditText textInput = DesignActivity.getTextInput(activity);
        if (textInput == null) Intrinsics.throwNpe();
        textInput.setText("");
        cn.belreren.cm.adapter.design.DesignSaveGridViewAdapter designSaveGridViewAdapter = DesignActivity.getProgrammeAdapter(activity);
        if (designSaveGridViewAdapter == null) Intrinsics.throwNpe();
        designSaveGridViewAdapter.notifyDataSetChanged();
        designSaveGridViewAdapter = DesignActivity.getSecondGridAdapter(activity);
        if (designSaveGridViewAdapter == null) Intrinsics.throwNpe();
        designSaveGridViewAdapter.notifyDataSetChanged();
    }

    ClearChoiceClickListener(DesignActivity activity) {
        this.activity = activity;
    }
}
