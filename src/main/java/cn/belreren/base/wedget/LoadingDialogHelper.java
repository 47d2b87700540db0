/*
 * Holds a full-screen CustomDialog built from layout_loading. As an RxJava Consumer of Disposable,
 * it shows the dialog whenever it is handed a subscription's Disposable. Every show also makes a
 * tap on rl_main_dialog, or a back press, dismiss the dialog.
 */
package cn.belreren.base.wedget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import common.module.base.CommonResIds;
import common.module.base.LayoutRes;
import common.module.base.StyleRes;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class LoadingDialogHelper implements Consumer<Disposable> {
    protected CustomDialog dialog;

    public LoadingDialogHelper(Context context) {
        dialog = new CustomDialog(context, LayoutRes.layout_loading,StyleRes.Dialog_FullScreen);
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
            // findViewById goes through CustomDialog's content view, which exists only once
            // dialog.show() has created the dialog, so this lookup must come after show.
            View rlMainDialog = dialog.findViewById(CommonResIds.rl_main_dialog);
            rlMainDialog.setOnClickListener(v -> dialog.dismiss());
            dialog.setCancelable(true);
        }
    }

    /** Shows the dialog with this text under the spinner. */
    public void show(String text) {
        show();
        if (dialog != null) {
            TextView tvText = dialog.findViewById(CommonResIds.tv_loading_text);
            tvText.setText(text);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
