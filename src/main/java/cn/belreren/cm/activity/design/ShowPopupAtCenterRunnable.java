/*
 * Shows the activity's extra popup and finish popup, each only if it exists, at fixed fractions of
 * the screen size measured from the top left of the anchor's window.
 */
package cn.belreren.cm.activity.design;

import android.view.View;
import android.widget.PopupWindow;

import app.base.util.ScreenUtil;

    final class ShowPopupAtCenterRunnable implements Runnable {

        final DesignBaseActivity host;
        final View anchor;

        @Override
        public final void run() {
            PopupWindow extraPopup = DesignBaseActivity.getExtraPopup(host);
            if (extraPopup != null) {
                View view = anchor;
                double screenWidth = ScreenUtil.getScreenWidth(host.getContext());
                Double.isNaN(screenWidth);
                int screenHeight = ScreenUtil.INSTANCE.getScreenHeight(host.getContext());
                double screenHeight2 = screenHeight;
                Double.isNaN(screenHeight2);
                // For example, on a 1080 by 1920 screen, the extra popup's top left lands at x 993
                // (1080 times 0.92) and y 1344 (1920 times 0.7).
                extraPopup.showAtLocation(view, 0, (int) (screenWidth * 0.92), (int) (screenHeight2 * 0.7));
            }
            PopupWindow finishPopup = DesignBaseActivity.getFinishPopup(host);
            if (finishPopup != null) {
                View view2 = anchor;
                double screenWidth2 = ScreenUtil.getScreenWidth(host.getContext());
                Double.isNaN(screenWidth2);
                int screenHeight3 = ScreenUtil.INSTANCE.getScreenHeight(host.getContext());
                double screenHeight4 = screenHeight3;
                Double.isNaN(screenHeight4);
                // Same x as the extra popup, but lower: on a 1920-pixel-high screen, 0.82 gives y
                // 1574, so the finish popup sits below the extra popup.
                finishPopup.showAtLocation(view2, 0, (int) (screenWidth2 * 0.92), (int) (screenHeight4 * 0.82));
            }
        }

        ShowPopupAtCenterRunnable(DesignBaseActivity host, View anchor) {
            this.host = host;
            this.anchor = anchor;
        }
    }
