/*
 * Holds a reference to the product screen and answers BaseQuickAdapter item-child clicks with an
 * empty handler, so registering it leaves such clicks without effect.
 */
package cn.belreren.cm.activity.design;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class ProductCategoryListener implements BaseQuickAdapter.OnItemChildClickListener {
    final DesignProductActivity activity;

    ProductCategoryListener(DesignProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
