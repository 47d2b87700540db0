/*
 * Removes a product from the activity's selected list when its delete control is tapped, then
 * makes the shared adapter redraw.
 */
package cn.belreren.cm.activity.design;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import cn.belreren.cm.adapter.design.SelectProductAdapter;

import java.util.List;

    public final class ElementRemoveListener implements SelectProductAdapter.DeleteClickListener {

        final PopupDismissListener owner;
        /**
         * Holds the adapter created in PopupDismissListener.onDismiss, read through the ref so the
         * adapter stored there when the click happens is used.
         */
        final kotlin.jvm.internal.Ref.ObjectRef adapterRef;

        ElementRemoveListener(PopupDismissListener owner, kotlin.jvm.internal.Ref.ObjectRef adapterRef) {
            this.owner = owner;
            this.adapterRef = adapterRef;
        }

        @Override
        public void onDeleteClick(View view, int position) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            List selected = DesignActivity.getProducts(owner.owner.activity);
            if (selected == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // The adapter was built from this same selected list, so removing at the adapter's
            // position and then notifying it keeps both in step; a null list throws instead.
            selected.remove(position);
            ((SelectProductAdapter) adapterRef.element).notifyItemRemoved(position);
            ((SelectProductAdapter) adapterRef.element).notifyDataSetChanged();
        }
    }
