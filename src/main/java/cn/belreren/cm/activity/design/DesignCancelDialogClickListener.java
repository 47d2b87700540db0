/*
 * Handles a dialog button tap on the design screen: it asks the activity to load scenes, closes
 * the dialog, then replays a click on the preview image so that image's own click handler runs
 * next.
 */
package cn.belreren.cm.activity.design;

import android.app.AlertDialog;
import android.view.View;

final class DesignCancelDialogClickListener implements View.OnClickListener {
    final /* synthetic */ DesignActivity activity;
    final /* synthetic */ AlertDialog dialog;

    @Override
    public final void onClick(View it) {
        DesignActivity.triggerLoadScenes(this.activity);
        this.dialog.dismiss();
        DesignActivity.getPreviewImage(this.activity).performClick();
    }

    DesignCancelDialogClickListener(DesignActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
