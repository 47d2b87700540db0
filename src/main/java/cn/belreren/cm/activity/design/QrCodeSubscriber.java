/*
 * Receives the QR code result from a stream, passes its qrcode value to
 * DesignActivity.shareQrCode, and then closes the activity's loading dialog. The controller given
 * here goes to the ProgressErrorObserver base together with the context.
 */
package cn.belreren.cm.activity.design;

import android.content.Context;

import cn.belreren.cm.bean.design.WxSceneUrlMessageBean;
import cn.belreren.cm.widget.LoadingDialogController;

import kotlin.jvm.internal.Intrinsics;
import app.dialog.ProgressErrorObserver;

public final class QrCodeSubscriber extends ProgressErrorObserver<WxSceneUrlMessageBean> {
    final DesignActivity activity;

    QrCodeSubscriber(DesignActivity activity, LoadingDialogController controller, Context context) {
        super(controller, context);
        this.activity = activity;
    }

    @Override
    public void onNext(WxSceneUrlMessageBean wxSceneUrlMessageBean) {
        Intrinsics.checkParameterIsNotNull(wxSceneUrlMessageBean, "wx");
        DesignActivity.shareQrCode(this.activity, wxSceneUrlMessageBean.getQrcode(), wxSceneUrlMessageBean.getQrcode());
        // The dialog is dismissed only after shareQrCode has returned.
        DesignActivity.getLoadingDialog(this.activity).dismiss();
    }
}
