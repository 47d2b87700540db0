package cn.belreren.base.wedget;

import android.content.Context;
import android.view.View;

import cn.belreren.cm.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Can also be passed as a consumer: accept ignores its argument and just shows the loading dialog.
 */
public class LoadingDialogHelper implements Consumer<Disposable> {
    private CustomDialog dialog;

    public LoadingDialogHelper(Context context) {
        dialog = new CustomDialog(context, R.layout.layout_loading, R.style.Dialog_FullScreen);
    }

    @Override
    public void accept(Disposable disposable) throws Exception {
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
            View rlMainDialog = dialog.findViewById(R.id.rl_main_dialog);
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
