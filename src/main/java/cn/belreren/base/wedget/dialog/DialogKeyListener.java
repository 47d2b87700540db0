/*
 * A dialog key listener that dismisses the dialog on the back key while BaseDialog's dialog is
 * showing. It returns false, so the key event is not consumed and default handling still runs.
 */
package cn.belreren.base.wedget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import kotlin.jvm.internal.Intrinsics;

final class DialogKeyListener implements DialogInterface.OnKeyListener {
    final BaseDialog dialog;

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Dialog dialog = this.dialog.getDialog();
            // Throws if BaseDialog has no dialog yet.
            Intrinsics.checkExpressionValueIsNotNull((Object) dialog, "this.dialog");
            if (dialog.isShowing()) {
                dialogInterface.dismiss();
            }
        }
        return false;
    }

    DialogKeyListener(BaseDialog baseDialog) {
        this.dialog = baseDialog;
    }
}
