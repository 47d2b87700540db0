/*
 * Click handler that passes the dialog's getMode() value to the dialog's OnConfirmListener. With
 * no listener set, a click throws a null-pointer exception instead of being ignored.
 */
package cn.belreren.cm.view.design;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

final class DelectCancelClickListener implements View.OnClickListener {

    DelectCancelClickListener(DelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        DelectDialog.OnConfirmListener ls = DelectDialog.getListener(dialog);
        if (ls != null) {
            ls.onConfirm(dialog.getMode());
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    final DelectDialog dialog;
}
