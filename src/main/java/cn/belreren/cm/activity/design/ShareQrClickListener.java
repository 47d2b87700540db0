/*
 * Click handler in the save popup. If the activity holds an image message, it saves that bitmap
 * and turns off the drawing cache on the main design frame and its copy. Otherwise it shows a
 * failure toast. The popup is dismissed in both cases.
 */
package cn.belreren.cm.activity.design;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

final class ShareQrClickListener implements View.OnClickListener {
    final DesignActivity activity;

    @Override
    public final void onClick(View it) {
        if (DesignActivity.getImageMessage(this.activity) != null) {
            DesignActivity.saveBitmap(this.activity, DesignActivity.getImageMessage(this.activity));
            FrameLayout llDesignMain = this.activity.getBinding2().llDesignMain;
            Intrinsics.checkExpressionValueIsNotNull(llDesignMain, "binding.llDesignMain");
            // Disabling the drawing cache after saving releases the cached snapshot, so a later
            // capture of these frames is drawn again from scratch.
            llDesignMain.setDrawingCacheEnabled(false);
            FrameLayout llDesignMainCopy = this.activity.getBinding2().llDesignMainCopy;
            Intrinsics.checkExpressionValueIsNotNull(llDesignMainCopy, "binding.llDesignMainCopy");
            llDesignMainCopy.setDrawingCacheEnabled(false);
        } else {
            this.activity.showToast("生成二维码失败，请稍后尝试");
        }
        // The popup must exist; a null one throws after the save or toast has already happened.
        PopupWindow savePopupWindow = DesignActivity.getSavePopupWindow(this.activity);
        if (savePopupWindow == null) Intrinsics.throwNpe();

        savePopupWindow.dismiss();
    }

    ShareQrClickListener(DesignActivity activity) {
        this.activity = activity;
    }
}
