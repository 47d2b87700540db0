/*
 * Routes clicks from a design product view: a tap on the transform delete icon rebinds the
 * toolbar, and a tap on any other part triggers product loading; a null view throws
 * NullPointerException.
 */
package cn.belreren.cm.activity.design;

import android.view.View;

import cn.belreren.cm.R;

import kotlin.jvm.internal.Intrinsics;

public final class DesignTransformClickListener implements DesignProductViewV2.OnViewClickListener {
    final /* synthetic */ DesignActivity activity;

    DesignTransformClickListener(DesignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View view) {
        if (view == null) {
            Intrinsics.throwNpe();
        }
        if (view.getId() == R.id.iv_design_transform_del) {
            DesignActivity.triggerBindToolbar(activity);
        } else {
            DesignActivity.triggerLoadProducts(activity);
        }
    }
}
