/*
 * Passes a tap on a project-save row to the listener from the adapter's getLoadMoreListener, along
 * with the clicked view, the row's layout position at tap time, and a null third argument.
 */
package cn.belreren.cm.adapter.design;

import android.view.View;

import cn.belreren.cm.widget.ItemViewHolder;
import app.ui.adapter2.OnItemClickListener;

import kotlin.jvm.internal.Intrinsics;

final class DesignSaveTypeClickListener2 implements View.OnClickListener {
    final /* synthetic */ ProjectSaveAdapter adapter;
    final /* synthetic */ ItemViewHolder holder;


    @Override
    public final void onClick(View it) {
        OnItemClickListener itemClickListener = this.adapter.getLoadMoreListener();
        // With no listener set, the tap is silently ignored.
        if (itemClickListener != null) {
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            itemClickListener.onItemClick(it, this.holder.getLayoutPosition(), null);
        }
    }

    DesignSaveTypeClickListener2(ProjectSaveAdapter adapter, ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
