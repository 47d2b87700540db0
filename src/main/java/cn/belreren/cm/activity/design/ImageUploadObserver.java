/*
 * Handles the server reply to a design image upload. On status 200 it stores the reply and its
 * image path on the design activity. For request type 1 it passes the returned save path to
 * saveImageAs, and for type 0 it hands the reply to applyImageResult. It then turns off the
 * drawing cache on both design layouts. The progress dialog is dismissed after any reply. On error
 * the base handler runs, the dialog closes and PopupDismissRunnable dismisses the save popup on
 * the UI thread.
 */
package cn.belreren.cm.activity.design;

import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;

import app.dialog.ProgressErrorObserver;
import cn.belreren.cm.bean.other.ResponseImageMessage;
import cn.belreren.cm.widget.LoadingDialogController;
import kotlin.jvm.internal.Intrinsics;

public final class ImageUploadObserver extends ProgressErrorObserver<ResponseImageMessage> {
    final DesignActivity activity;
    final int requestType;
    final Dialog progressDialog;

    @Override
    public void onNext(ResponseImageMessage responseImageMessage) {
        // Any other status skips every update and only dismisses the progress dialog.
        if (responseImageMessage.getStatus() == 200) {
            DesignActivity.setImageMessage(this.activity, responseImageMessage);
            DesignActivity designActivity = this.activity;
            String imgPath = responseImageMessage.getImgPath();
            // A 200 reply without an image path throws before setDesignImagePath, so the dialog is
            // not dismissed on that path.
            if (imgPath == null) {
                Intrinsics.throwNpe();
            }

            designActivity.setDesignImagePath(imgPath);
            String savePath;
            if (this.requestType == 1) {
                designActivity = this.activity;
                savePath = responseImageMessage.getSavePath();
                if (savePath == null) {
                    Intrinsics.throwNpe();
                }

                DesignActivity.saveImageAs(designActivity, savePath);
            } else if (this.requestType == 0) {
                DesignActivity.applyImageResult(this.activity, responseImageMessage);
            }

            // Drawing cache is switched off on both layouts for every 200 reply, whatever the
            // request type.
            FrameLayout layout = this.activity.getBinding().llDesignMain;
            layout.setDrawingCacheEnabled(false);
            layout = this.activity.getBinding().llDesignMainCopy;
            layout.setDrawingCacheEnabled(false);
        }

        this.progressDialog.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        this.progressDialog.dismiss();
        this.activity.runOnUiThread(new PopupDismissRunnable(this));
    }

    ImageUploadObserver(DesignActivity activity, int requestType, Dialog progressDialog, LoadingDialogController loadingDialog, Context context) {
        super(loadingDialog, context);
        this.activity = activity;
        this.requestType = requestType;
        this.progressDialog = progressDialog;
    }
}
