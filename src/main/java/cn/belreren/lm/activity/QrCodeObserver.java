/*
 * Handles a reply carrying QR code text. On code 200 it appends the data to a fixed prefix, builds
 * a QR bitmap sized to 30% of the screen width and shows it in the QR ImageView. Other codes do
 * nothing here.
 */
package cn.belreren.lm.activity;

import app.resources.CartResIds;
import android.widget.ImageView;

import app.ui.holder.DeviceUtils;
import cn.belreren.cm.R;
import app.request.RequestSubscriber;
import app.api.provider.QrCodeUtils;

import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;

public final class QrCodeObserver extends RequestSubscriber<RespMsg<String>> {
    QrCodeObserver(AddAddressActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    public void onNext(RespMsg<String> t) {
        super.onNext(t);
        if (t.getCode() == 200) {
            ImageView imageView = (ImageView) this.activity.findCachedView(CartResIds.iv_qr_code);
            QrCodeUtils.Companion companion = QrCodeUtils.Companion;
            StringBuilder sb = new StringBuilder();
            sb.append("http://qrcode.example");
            sb.append(t.getData());
            // The size is truncated to an int: a 1080-pixel-wide screen gives 324.
            int i = (int) (((double) DeviceUtils.getScreenWidth()) * 0.3d);
            // An encoding failure is caught and its message toasted rather than propagated.
            try {
                imageView.setImageBitmap(companion.createQrCode(sb.toString(), i));
            } catch (com.google.zxing.WriterException e) {
                // a text too long for a QR code leaves the picture empty
                this.activity.showToast(e.getMessage());
            }
        }
    }

    final AddAddressActivity activity;
}
