/*
 * Delete callback for the selected-product strip. It removes the product at the tapped position
 * from the DesignActivity's list and then tells the strip's adapter about the change.
 */
package cn.belreren.cm.activity.design;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.belreren.cm.adapter.design.SelectProductAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Removes a chosen element from the product list and updates the product adapter.
 */
public final class ElementRemoveHandler implements SelectProductAdapter.DeleteClickListener {
    final ElementListSubscriber owner;

    @Override
    public void onDeleteClick(View view, int position) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        List classify = DesignActivity.getProducts(this.owner.activity);
        if (classify == null) Intrinsics.throwNpe();

        // position must lie inside the list, or remove(int) throws. The list is changed before the
        // adapter is notified, so the adapter already sees the shorter list.
        classify.remove(position);
        RecyclerView.Adapter adapter = DesignActivity.getSelectProductAdapter(this.owner.activity);
        if (adapter == null) Intrinsics.throwNpe();

        // The later notifyDataSetChanged rebinds every remaining row, so rows after the removed
        // one are redrawn with their new positions.
        adapter.notifyItemRemoved(position);
        adapter = DesignActivity.getSelectProductAdapter(this.owner.activity);
        if (adapter == null) Intrinsics.throwNpe();

        adapter.notifyDataSetChanged();
    }

    ElementRemoveHandler(ElementListSubscriber owner) {
        this.owner = owner;
    }
}
