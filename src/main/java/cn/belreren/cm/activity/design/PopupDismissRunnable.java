/*
 * Closes the design activity's save popup when run; ImageUploadObserver posts it to the UI thread
 * after an upload error. A null popup throws.
 */
package cn.belreren.cm.activity.design;

import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

final class PopupDismissRunnable implements Runnable {
    final ImageUploadObserver owner;

    @Override
    public final void run() {
        PopupWindow window = DesignActivity.getSavePopupWindow(this.owner.activity);
        if (window == null) {
            Intrinsics.throwNpe();
        }

        window.dismiss();
    }

    PopupDismissRunnable(ImageUploadObserver owner) {
        this.owner = owner;
    }
}
