/*
 * Routes clicks from a DesignProductViewV2. A click on the view with id iv_design_transform_del
 * triggers toolbar binding, and every other click, including one with a null view, triggers
 * product loading.
 */
package cn.belreren.cm.activity.design;

import android.view.View;

import cn.belreren.cm.R;

public final class TransformActionListener implements DesignProductViewV2.OnViewClickListener {
    final DesignActivity activity;

    TransformActionListener(DesignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View view) {
        if (view != null && view.getId() == R.id.iv_design_transform_del) {
            DesignActivity.triggerBindToolbar(this.activity);
        } else {
            DesignActivity.triggerLoadProducts(this.activity);
        }
    }
}
