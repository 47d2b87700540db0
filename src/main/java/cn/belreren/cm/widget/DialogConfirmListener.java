/*
 * Click handler for the refresh dialog's confirm action. After moving focus with FocusHelper it
 * calls the dialog's RefreshListener.onRefresh and then dismisses the dialog if it is still
 * showing.
 */
package cn.belreren.cm.widget;

import android.view.View;

import app.base.util.FocusHelper;

import kotlin.jvm.internal.Intrinsics;

final class DialogConfirmListener implements View.OnClickListener {
    final RefreshDialog dialog;

    @Override
    public final void onClick(View view) {
        FocusHelper.INSTANCE.requestViewFocus(view, dialog.getMContext());
        if (dialog.getListener() != null) {
            RefreshDialog.RefreshListener listener = dialog.getListener();
            if (listener != null) {
                listener.onRefresh();
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        // When no RefreshListener is set, the click ends in a NullPointerException from throwNpe
        // and the dialog stays open.
        Intrinsics.throwNpe();
        throw null;
    }

    DialogConfirmListener(RefreshDialog refreshDialog) {
        dialog = refreshDialog;
    }
}
