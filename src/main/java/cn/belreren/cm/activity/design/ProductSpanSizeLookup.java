/*
 * Decides how many grid columns each row of the saved-projects list takes, asking the project
 * adapter for that position's view type on every lookup.
 */
package cn.belreren.cm.activity.design;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.adapter2.LoadMoreAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Items whose adapter view type equals -10 take one grid span; all others take two.
 */
public final class ProductSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final DesignSaveProjectListActivity activity;

    @Override
    public int getSpanSize(int position) {
        LoadMoreAdapter adapter = DesignSaveProjectListActivity.getProjectAdapter(activity);

        // A null adapter throws, so the layout must not ask for span sizes before the adapter is
        // set.
        if (adapter == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        int viewType = adapter.getItemViewType(position);

        return viewType != -10 ? 2 : 1;
    }

    ProductSpanSizeLookup(DesignSaveProjectListActivity activity) {
        this.activity = activity;
    }
}
