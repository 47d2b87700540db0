/*
 * Handles a tap on an item of the selected-product list by passing the tapped position to
 * DesignActivity.addProduct for the activity reached through the owning dismiss listener.
 */
package cn.belreren.cm.activity.design;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import cn.belreren.cm.adapter.design.SelectProductAdapter;

    public final class ElementClickListener implements SelectProductAdapter.ItemClickListener {

        final PopupDismissListener owner;

        ElementClickListener(PopupDismissListener owner) {
            this.owner = owner;
        }

        @Override
        public void onItemClick(View view, int position) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            DesignActivity.addProduct(owner.owner.activity, position);
        }
    }
