/*
 * Closes the captured dialog on any click of the view it is attached to, and does nothing else.
 */
package cn.belreren.cm.activity.design;

import android.app.AlertDialog;
import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener {
    final /* synthetic */ AlertDialog dialog;

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
    }

    DialogDismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }
}
