package cn.belreren.base.wedget;

import android.content.Context;

/** The loading dialog of the base activity. */
public class LoadingDialog extends LoadingDialogHelper {
    public LoadingDialog(Context context) {
        super(context);
    }
}
