/*
 * Click handler for the refresh dialog's cancel action: it moves focus through FocusHelper using
 * the dialog's context, then dismisses the dialog only if it is still showing.
 */
package cn.belreren.cm.widget;

import android.view.View;

import app.base.util.FocusHelper;

final class DialogCancelListener implements View.OnClickListener {
    final RefreshDialog dialog;

    @Override
    public final void onClick(View view) {
        FocusHelper.INSTANCE.requestViewFocus(view, dialog.getMContext());
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    DialogCancelListener(RefreshDialog refreshDialog) {
        dialog = refreshDialog;
    }
}
