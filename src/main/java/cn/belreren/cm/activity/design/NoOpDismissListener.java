/*
 * Dialog dismiss listener with an empty callback, shared through the single INSTANCE so no new
 * object is needed for each dialog.
 */
package cn.belreren.cm.activity.design;

import android.content.DialogInterface;

final class NoOpDismissListener implements DialogInterface.OnDismissListener {
    public static final NoOpDismissListener INSTANCE = new NoOpDismissListener();

    @Override
    public final void onDismiss(DialogInterface dialog) {
    }

    NoOpDismissListener() {
    }
}
