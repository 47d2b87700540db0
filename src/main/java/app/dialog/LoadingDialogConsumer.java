/*
 * Shows a loading dialog when an RxJava subscription starts and lets the caller dismiss it
 * afterwards. accept configures the shared dialog (layout, no dim, 18% of screen height by 20% of
 * screen width) and shows it through the activity's fragment manager. The caller must call
 * dismissDialog once the stream ends, since nothing here does so.
 */
package app.dialog;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.base.util.ScreenUtil;

import cn.belreren.base.wedget.dialog.BaseDialog;
import cn.belreren.base.wedget.dialog.ConvertDialog;

import cn.belreren.cm.R;

import io.reactivex.functions.Consumer;

/**
 * Shows a loading dialog sized relative to the screen when a subscription starts.
 */
public final class LoadingDialogConsumer implements Consumer<io.reactivex.disposables.Disposable> {
    private final FragmentActivity activity;
    private final ConvertDialog dialog;

    public LoadingDialogConsumer(FragmentActivity activity, ConvertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final ConvertDialog getDialog() {
        return this.dialog;
    }

    @Override
    public void accept(io.reactivex.disposables.Disposable s) {
        this.dialog.setLayoutResId(R.layout.layout_loading_v2);
        BaseDialog baseDialog = this.dialog;
        baseDialog.setAnimStyle(-1);
        baseDialog.setDimAmount(0.0F);
        // Sizes are truncated to whole pixels. For example, a 1920-pixel-tall screen gives 1920 ×
        // 0.18 = 345.6, so the height is 345.
        baseDialog.setHeight((int)((double)ScreenUtil.INSTANCE.getScreenHeight(this.activity) * 0.18D));
        baseDialog.setWidth((int)((double)ScreenUtil.getScreenWidth(this.activity) * 0.2D));
        FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
        baseDialog.show(fragmentManager, "dialog");
        // Runs after show, so the dialog can be dismissed by back or outside touch once visible.
        this.dialog.setCancelable(true);
    }

    public final void dismissDialog() {
        this.dialog.dismissDialog();
    }
}
