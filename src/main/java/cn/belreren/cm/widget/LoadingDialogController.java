/*
 * Wraps one SpotsDialog built from the given context and works as an RxJava Action0. call() shows
 * the dialog only when it is hidden, and dismiss() closes it only when it is shown. Either method
 * can therefore be called again without a second show or dismiss reaching the dialog.
 */
package cn.belreren.cm.widget;

import android.app.AlertDialog;
import android.content.Context;

import dmax.dialog.SpotsDialog;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action0;

/**
 * 加载对话框帮助类
 */
public final class LoadingDialogController implements Action0 {
    /**
     * Created once in the constructor and reused for every show and dismiss, so all calls act on
     * the same window.
     */
    private SpotsDialog dialog;

    /**
     * 初始化dialog
     */
    public LoadingDialogController(Context mContext) {
        Intrinsics.checkParameterIsNotNull(mContext, "mContext");
        dialog = new SpotsDialog(mContext, "请稍等");
    }

    /**
     * 销毁dialog
     */
    public final void dismiss() {
        if (dialog != null) {
            AlertDialog alertDialog = dialog;
            if (alertDialog == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // The dialog closes only while showing.
            if (alertDialog.isShowing()) {
                AlertDialog shownDialog = dialog;
                if (shownDialog != null) {
                    shownDialog.dismiss();
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        }
    }

    /**
     * As an Action0 this can be handed to RxJava wherever a no-argument callback is taken; a call
     * made while the dialog is already showing does nothing.
     */
    @Override
    public void call() {
        AlertDialog currentDialog = dialog;
        if (currentDialog == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        if (!currentDialog.isShowing()) {
            AlertDialog hiddenDialog = dialog;
            if (hiddenDialog != null) {
                hiddenDialog.show();
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }
}
