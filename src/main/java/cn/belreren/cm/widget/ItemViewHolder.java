/*
 * A plain RecyclerView.ViewHolder that wraps an item view with no extra bindings; Kotlin's
 * parameter check rejects a null item.
 */
package cn.belreren.cm.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View item) {
        super(item);
        Intrinsics.checkParameterIsNotNull(item, "item");
    }
}
