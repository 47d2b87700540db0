package cn.belreren.lm.activity;

import android.widget.ImageView;

import app.ui.holder.DeviceUtils;
import app.resources.CartResIds;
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
            int i = (int) (((double) DeviceUtils.getScreenWidth()) * 0.3d);
            imageView.setImageBitmap(companion.createQrCode(sb.toString(), i));
        }
    }

    final AddAddressActivity activity;
}
