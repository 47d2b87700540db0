/*
 * Reports a tap on a scene grid cell to the SelectSceneAdapter's item click listener, passing the
 * cell view and its position.
 */
package cn.belreren.cm.adapter.design;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

    final class DesignGridClickListener3 implements View.OnClickListener {
        final /* synthetic */ SelectSceneAdapter adapter;
        final /* synthetic */ SelectSceneAdapter.SceneSelectViewHolder holder;

        @Override
        public final void onClick(View it) {
            // The position is read at tap time, so it reflects rows added or removed since
            // binding; it can be RecyclerView.NO_POSITION (-1) during a pending update and is
            // passed on as is. With no listener set, this throws NullPointerException.
            int adapterPosition = this.holder.getAdapterPosition();
            SelectSceneAdapter.ItemClickListener listener = SelectSceneAdapter.getItemClickListener(this.adapter);
            if (listener == null) {
                Intrinsics.throwNpe();
            }
            View view = this.holder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
            listener.onItemClick(view, adapterPosition);
        }

        DesignGridClickListener3(SelectSceneAdapter adapter, SelectSceneAdapter.SceneSelectViewHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }
    }
