/*
 * Reports a tap on a product grid cell's delete control to the SelectProductAdapter's delete
 * listener, passing the cell view and its position.
 */
package cn.belreren.cm.adapter.design;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

    final class DesignGridClickListener2 implements View.OnClickListener {
        final /* synthetic */ SelectProductAdapter adapter;
        final /* synthetic */ SelectProductAdapter.ProductSelectViewHolder holder;

        @Override
        public final void onClick(View it) {
            // The position is read at tap time, so it reflects rows added or removed since
            // binding; it can be RecyclerView.NO_POSITION (-1) during a pending update and is
            // passed on as is. With no listener set, this throws NullPointerException.
            int adapterPosition = this.holder.getAdapterPosition();
            SelectProductAdapter.DeleteClickListener listener = SelectProductAdapter.getDeleteClickListener(this.adapter);
            if (listener == null) {
                Intrinsics.throwNpe();
            }
            View view = this.holder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
            listener.onDeleteClick(view, adapterPosition);
        }

        DesignGridClickListener2(SelectProductAdapter adapter, SelectProductAdapter.ProductSelectViewHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }
    }
