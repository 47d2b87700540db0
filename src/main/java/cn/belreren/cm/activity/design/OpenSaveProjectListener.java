/*
 * Click handler that closes the save popup and then opens DesignSaveProjectListActivity from the
 * DesignActivity's context. The popup must exist when clicked; a null popup throws a
 * NullPointerException before the new screen is started.
 */
package cn.belreren.cm.activity.design;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

final class OpenSaveProjectListener implements View.OnClickListener {
    final DesignActivity activity;

    @Override
    public final void onClick(View it) {
        PopupWindow savePopupWindow = DesignActivity.getSavePopupWindow(this.activity);
        if (savePopupWindow == null) Intrinsics.throwNpe();

        savePopupWindow.dismiss();
        Intent intent = new Intent(this.activity.getContext(), DesignSaveProjectListActivity.class);
        this.activity.startActivity(intent);
    }

    OpenSaveProjectListener(DesignActivity activity) {
        this.activity = activity;
    }
}
