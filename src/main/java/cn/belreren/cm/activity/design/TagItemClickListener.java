/*
 * Forwards a tap on a scene item to DesignActivity.applyMode with the tapped position, after
 * checking that the view is non-null.
 */
package cn.belreren.cm.activity.design;

import android.view.View;

import cn.belreren.cm.adapter.design.SelectSceneAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class TagItemClickListener implements SelectSceneAdapter.ItemClickListener {
    final DesignActivity activity;

    @Override
    public void onItemClick(View view, int position) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        DesignActivity.applyMode(this.activity, position);
    }

    TagItemClickListener(DesignActivity activity) {
        this.activity = activity;
    }
}
