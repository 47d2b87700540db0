/*
 * Forwards a tap on an item of the selected-product strip to DesignActivity.addProduct with the
 * tapped position, reaching the activity through the owning ElementListSubscriber.
 */
package cn.belreren.cm.activity.design;

import android.view.View;

import cn.belreren.cm.adapter.design.SelectProductAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ElementItemClickHandler implements SelectProductAdapter.ItemClickListener {
    final ElementListSubscriber owner;

    @Override
    public void onItemClick(View view, int position) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        DesignActivity.addProduct(this.owner.activity, position);
    }

    ElementItemClickHandler(ElementListSubscriber owner) {
        this.owner = owner;
    }
}
