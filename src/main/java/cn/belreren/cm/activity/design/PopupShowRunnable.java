/*
 * Shows DesignBaseActivity's two popups over an anchor view at positions scaled to the screen
 * size, then wires the finish icon in the content view so that it closes the activity. As a
 * Runnable it does this whenever it is run, for example after the anchor view is laid out.
 */
package cn.belreren.cm.activity.design;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import app.base.util.ScreenUtil;
import cn.belreren.cm.R;

final class PopupShowRunnable implements Runnable {
    final DesignBaseActivity popupHost;
    final View anchorView;
    final View contentView;

    @Override
    public final void run() {
        try {
            // A popup that is null is skipped, and the other popup is still shown.
            PopupWindow extraPopup = DesignBaseActivity.Companion.getPopup5(this.popupHost);
            if (extraPopup != null) {
                View view = this.anchorView;
                int screenWidth = ScreenUtil.getScreenWidth(this.popupHost.getContext());
                double d = 0.92;
                double d2 = (double) screenWidth;
                Double.isNaN(d2);
                // With gravity 0, Gravity.NO_GRAVITY, showAtLocation treats x and y as offsets
                // from the window's top-left corner. On a 1080 by 1920 screen, x is (int)(0.92 ×
                // 1080) = 993 and y is (int)(0.7 × 1920) = 1344.
                int i = (int) (d * d2);
                ScreenUtil screenUtil = ScreenUtil.INSTANCE;
                double d3 = 0.7;
                double screenHeight = (double) screenUtil.getScreenHeight(this.popupHost.getContext());
                Double.isNaN(screenHeight);
                extraPopup.showAtLocation(view, 0, i, (int) (d3 * screenHeight));
            }
            PopupWindow finishPopup = DesignBaseActivity.Companion.getPopup4(this.popupHost);
            if (finishPopup != null) {
                View view2 = this.anchorView;
                int screenWidth2 = ScreenUtil.getScreenWidth(this.popupHost.getContext());
                double d4 = 0.92;
                double d5 = (double) screenWidth2;
                Double.isNaN(d5);
                // Both popups use the same x. With the 1920 height above, y is (int)(0.82 × 1920)
                // = 1574, placing this popup below the first.
                int i2 = (int) (d4 * d5);
                ScreenUtil screenUtil2 = ScreenUtil.INSTANCE;
                double d6 = 0.82;
                double screenHeight2 = (double) screenUtil2.getScreenHeight(this.popupHost.getContext());
                Double.isNaN(screenHeight2);
                finishPopup.showAtLocation(view2, 0, i2, (int) (d6 * screenHeight2));
            }
            ((ImageView) this.contentView.findViewById(R.id.iv_finish)).setOnClickListener(new PopupCloseClickListener(this));
        } catch (Exception ignored) {
        }
    }

    PopupShowRunnable(DesignBaseActivity baseActivity2, View view, View view2) {
        this.popupHost = baseActivity2;
        this.anchorView = view;
        this.contentView = view2;
    }
}
