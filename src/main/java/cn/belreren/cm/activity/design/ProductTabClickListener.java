package cn.belreren.cm.activity.design;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Selects the product tab whose index matches the clicked item position.
 */
final class ProductTabClickListener implements BaseQuickAdapter.OnItemClickListener {
    final DesignProductActivity activity;

    @Override
    public final void onItemClick(BaseQuickAdapter adapt, View view, int i) {
        // Letter i heads the i-th brand group of the type list.
        activity.getBinding3().secondListView.scrollToPosition(i);
    }

    ProductTabClickListener(DesignProductActivity activity) {
        this.activity = activity;
    }
}
