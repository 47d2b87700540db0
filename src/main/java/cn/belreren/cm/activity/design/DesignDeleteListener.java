/*
 * Routes clicks from a DesignProductViewV2 to DesignActivity. The view with id
 * iv_design_transform_del triggers the toolbar binding, and any other view triggers product
 * loading. A null view ends in a NullPointerException from throw null.
 */
package cn.belreren.cm.activity.design;

import android.view.View;

import cn.belreren.cm.R;

public final class DesignDeleteListener implements DesignProductViewV2.OnViewClickListener {
    final DesignActivity activity;

    DesignDeleteListener(DesignActivity designActivity) {
        activity = designActivity;
    }

    @Override
    public void onViewClick(View view) {
        if (view != null) {
            if (view.getId() == R.id.iv_design_transform_del) {
                DesignActivity.triggerBindToolbar(activity);
            } else {
                DesignActivity.triggerLoadProducts(activity);
            }
        } else {
            throw null;
        }
    }
}
