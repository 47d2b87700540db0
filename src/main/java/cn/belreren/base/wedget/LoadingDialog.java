package cn.belreren.base.wedget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.belreren.cm.R;

/** The loading dialog of the base activity. */
public class LoadingDialog extends LoadingDialogHelper {
    private int cancelDelayMs = 0;

    public LoadingDialog(Context context) {
        super(context);
    }

    /** The shown dialog can be cancelled (back or tap) only after this many milliseconds. */
    public void setCanCancelPaging(int delayMs) {
        cancelDelayMs = delayMs;
    }

    /** Shows the dialog with this text; it can be cancelled once the delay has passed. */
    @Override
    public void show(String text) {
        super.show(text);
        if (dialog != null && cancelDelayMs > 0) {
            dialog.setCancelable(false);
            dialog.findViewById(R.id.rl_main_dialog).setClickable(false);
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                dialog.setCancelable(true);
                dialog.findViewById(R.id.rl_main_dialog).setClickable(true);
            }, cancelDelayMs);
        }
    }
}
