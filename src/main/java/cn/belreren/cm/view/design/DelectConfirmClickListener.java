/*
 * Click handler that passes the dialog's getKind() value to the dialog's OnConfirmListener. If no
 * listener has been set, the click throws a null-pointer exception.
 */
package cn.belreren.cm.view.design;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

final class DelectConfirmClickListener implements View.OnClickListener {
    DelectConfirmClickListener(DelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        DelectDialog.OnConfirmListener ls = DelectDialog.getListener(dialog);
        if (ls != null) {
            ls.onConfirm(dialog.getKind());
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    final DelectDialog dialog;
}
