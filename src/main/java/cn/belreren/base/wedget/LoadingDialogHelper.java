package cn.belreren.base.wedget;

import android.content.Context;
import android.view.View;

import common.module.base.CommonResIds;
import common.module.base.LayoutRes;
import common.module.base.StyleRes;

import d.a.d.g_2;

/**
 * Can also be passed as a consumer: accept ignores its argument and just shows the loading dialog.
 */
public class LoadingDialogHelper implements g_2<f.a.c_2> {
    private CustomDialog dialog;

    public LoadingDialogHelper(Context context) {
        dialog = new CustomDialog(context, LayoutRes.layout_loading,StyleRes.Dialog_FullScreen);
    }

    @Override
    public void accept(f.a.c_2 disposable) throws Exception {
        show();
    }

    public boolean isLoading() {
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
            // Looked up after show(), because CustomDialog's content exists only once its onCreate
            // has run.
            View rlMainDialog = dialog.findViewById(CommonResIds.rl_main_dialog);
            // Tapping rl_main_dialog dismisses the dialog, and it is cancelable too, so a stuck
            // load can always be closed.
            rlMainDialog.setOnClickListener(v -> dialog.dismiss());
            dialog.setCancelable(true);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
