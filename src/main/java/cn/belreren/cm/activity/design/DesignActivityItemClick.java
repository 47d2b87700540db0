/*
 * Turns an item click in the product selection list into a call that adds the product at the
 * clicked position to the design activity.
 */
package cn.belreren.cm.activity.design;

import android.view.View;

import cn.belreren.cm.adapter.design.SelectProductAdapter;

public final class DesignActivityItemClick implements SelectProductAdapter.ItemClickListener {
    final DesignActivity activity;

    @Override
    public void onItemClick(View view, int position) {
        DesignActivity.addProduct(this.activity, position);
    }

    DesignActivityItemClick(DesignActivity activity) {
        this.activity = activity;
    }
}
