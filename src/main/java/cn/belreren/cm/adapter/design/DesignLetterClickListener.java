/*
 * Reports a tap on a product picture row to the DesignProductPicAdapter's click listener, passing
 * the row view and its position.
 */
package cn.belreren.cm.adapter.design;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

final class DesignLetterClickListener implements View.OnClickListener {
    final /* synthetic */ DesignProductPicAdapter adapter;
    final /* synthetic */ DesignProductPicAdapter.ProductPicViewHolder holder;

    @Override
    public final void onClick(View it) {
        // The position is taken when the tap happens, not when the row was bound, so it follows
        // later insertions and removals. A missing listener throws NullPointerException before
        // anything is reported.
        int position = this.holder.getAdapterPosition();
        DesignProductPicAdapter.ProductPicClickListener itemClickListener = DesignProductPicAdapter.getItemClickListener(this.adapter);
        if (itemClickListener == null) {
            Intrinsics.throwNpe();
        }
        View view = this.holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
        itemClickListener.onItemClick(view, position);
    }

    DesignLetterClickListener(DesignProductPicAdapter adapter, DesignProductPicAdapter.ProductPicViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
