/*
 * Handles a tap on a scene in the scene selection popup: it reports the current position to the
 * adapter's item click listener, then shows or hides the iv_design_is_select mark according to
 * that scene's select flag.
 */
package cn.belreren.cm.adapter.design;

import android.view.View;

import cn.belreren.cm.R;
import cn.belreren.cm.bean.design.SceneListsBean;

import kotlin.jvm.internal.Intrinsics;

final class DesignSceneSelectClickListener implements View.OnClickListener {
    final /* synthetic */ SceneSelectPopupAdapter adapter;
    final /* synthetic */ SceneSelectPopupAdapter.SceneViewHolder holder;
    final /* synthetic */ int position;

    @Override
    public final void onClick(View v) {
        // The holder's current position, not the one passed at construction, drives both the
        // callback and the list lookup. A value of -1 (RecyclerView.NO_POSITION) makes the list
        // lookup throw.
        int position = this.holder.getAdapterPosition();
        SceneSelectPopupAdapter.ItemClickListener itemClickListener = SceneSelectPopupAdapter.getItemClickListener(this.adapter);
        // With no listener set, this throws NullPointerException before the mark is touched.
        if (itemClickListener == null) {
            Intrinsics.throwNpe();
        }
        View itemView = this.holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
        itemClickListener.onItemClick(itemView, position);
        // The select flag is read after the callback, at the same current adapter position.
        // The mark is looked up under the clicked view.
        if (((SceneListsBean) this.adapter.getSceneList().get(position)).getSelect()) {
            View view = v.findViewById(R.id.iv_design_is_select);
            Intrinsics.checkExpressionValueIsNotNull(view, "v.findViewById<View>(R.id.iv_design_is_select)");
            view.setVisibility(View.VISIBLE);
        } else {
            View view = v.findViewById(R.id.iv_design_is_select);
            Intrinsics.checkExpressionValueIsNotNull(view, "v.findViewById<View>(R.id.iv_design_is_select)");
            view.setVisibility(View.GONE);
        }
    }

    DesignSceneSelectClickListener(SceneSelectPopupAdapter adapter, SceneSelectPopupAdapter.SceneViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
}
