/*
 * Click handler that closes the DesignActivity's save popup, but only when one has been created
 * and is currently showing; otherwise the click does nothing.
 */
package cn.belreren.cm.activity.design;

import android.view.View;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

final class PopupDismissListener2 implements View.OnClickListener {
    final DesignActivity activity;

    @Override
    public final void onClick(View it) {
        // Because both null and isShowing are checked, a click before the popup is built, or after
        // it is closed, passes without throwing.
        if (DesignActivity.getSavePopupWindow(activity) != null) {
            PopupWindow savePopupWindow = DesignActivity.getSavePopupWindow(activity);
            if (savePopupWindow == null) Intrinsics.throwNpe();

            if (savePopupWindow.isShowing()) {
                PopupWindow savePopupWindow1 = DesignActivity.getSavePopupWindow(activity);
                if (savePopupWindow1 == null) Intrinsics.throwNpe();

                savePopupWindow1.dismiss();
            }
        }
    }

    PopupDismissListener2(DesignActivity activity) {
        this.activity = activity;
    }
}
