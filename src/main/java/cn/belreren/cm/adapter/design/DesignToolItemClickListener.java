/*
 * Reports a tap on a save-type row to the adapter's getLoadMoreListener, with the clicked view,
 * the position fixed when DesignSaveTypeAdapter bound the row, and a null third argument; without
 * a listener the tap is ignored.
 */
package cn.belreren.cm.adapter.design;

import android.view.View;

import app.ui.adapter2.OnItemClickListener;

import kotlin.jvm.internal.Intrinsics;

final class DesignToolItemClickListener implements View.OnClickListener {
    final /* synthetic */ DesignSaveTypeAdapter adapter;
    final /* synthetic */ int position;

    @Override
    public final void onClick(View it) {
        OnItemClickListener itemClickListener = this.adapter.getLoadMoreListener();
        if (itemClickListener != null) {
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            itemClickListener.onItemClick(it, position, null);
        }
    }

    DesignToolItemClickListener(DesignSaveTypeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
