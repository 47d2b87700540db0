/*
 * Routes clicks from a DesignProductViewV2 by view id, and rejects a null view with a
 * NullPointerException. The iv_design_transform_del id triggers toolbar binding, and any other id
 * triggers product loading.
 */
package cn.belreren.cm.activity.design;

import android.view.View;

import cn.belreren.cm.R;

import kotlin.jvm.internal.Intrinsics;

public final class TransformActionNullCheckListener implements DesignProductViewV2.OnViewClickListener {
    final DesignActivity activity;

    TransformActionNullCheckListener(DesignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View view) {
        if (view == null) {
            Intrinsics.throwNpe();
        }
        if (view.getId() == R.id.iv_design_transform_del) {
            DesignActivity.triggerBindToolbar(this.activity);
        } else {
            DesignActivity.triggerLoadProducts(this.activity);
        }
    }
}
