/*
 * Shows the activity's network state popup at the top left of the anchor's window with gravity 0
 * and offset 0,0, and does nothing if that popup is null.
 */
package cn.belreren.cm.activity.design;

import android.view.View;
import android.widget.PopupWindow;

    final class ShowPopupAtOriginRunnable implements Runnable {

        final DesignBaseActivity host;
        final View anchor;

        @Override
        public final void run() {
            PopupWindow netStatePopup = DesignBaseActivity.getNetStatePopup(host);
            if (netStatePopup != null) {
                netStatePopup.showAtLocation(anchor, 0, 0, 0);
            }
        }

        ShowPopupAtOriginRunnable(DesignBaseActivity host, View anchor) {
            this.host = host;
            this.anchor = anchor;
        }
    }
