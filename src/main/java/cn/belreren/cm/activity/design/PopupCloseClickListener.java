/*
 * Closes the popup screen by finishing the DesignBaseActivity that PopupShowRunnable holds when
 * the popup's finish icon is clicked.
 */
package cn.belreren.cm.activity.design;

import android.view.View;

final class PopupCloseClickListener implements View.OnClickListener {
    final PopupShowRunnable runnable;

    @Override
    public final void onClick(View it) {
        this.runnable.popupHost.finish();
    }

    PopupCloseClickListener(PopupShowRunnable popupShowRunnable) {
        this.runnable = popupShowRunnable;
    }
}
