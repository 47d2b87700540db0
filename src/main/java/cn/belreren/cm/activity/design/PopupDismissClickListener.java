/*
 * Closes the saved-projects screen's popup window when the attached view is clicked.
 */
package cn.belreren.cm.activity.design;

import android.view.View;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

final class PopupDismissClickListener implements View.OnClickListener {
    final DesignSaveProjectListActivity activity;

    @Override
    public final void onClick(View view) {
        PopupWindow window = DesignSaveProjectListActivity.getPopupWindow(this.activity);
        // The popup must exist before this listener fires; a null window throws instead of being
        // dismissed.
        if (window == null) {
            Intrinsics.throwNpe();
        }

        window.dismiss();
    }

    PopupDismissClickListener(DesignSaveProjectListActivity activity) {
        this.activity = activity;
    }
}
