/*
 * Shows a QR code on the add-address screen: on code 200 the returned string is appended to a
 * fixed prefix and encoded into a bitmap set on iv_qr_code. Any throwable from this handling is
 * rethrown unchanged through sneakyThrow.
 */
package cn.belreren.cm.activity;

import android.widget.ImageView;

import app.ui.holder.DeviceUtils;
import app.base2.ViewIds;
import app.dialog.ErrorHandlingObserver;
import app.base.util.QrCodeUtil;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;

/**
 * 二维码
 */
public final class QrCodeObserver extends ErrorHandlingObserver<RespMsg<String>> {
    @Override
    public void onNext(RespMsg<String> t) {
        try {
            super.onNext(t);
            if (t.getCode() == 200) {
                ImageView imageView = (ImageView) activity.findCachedView(ViewIds.iv_qr_code);
                QrCodeUtil.Companion companion = QrCodeUtil.Companion;
                String str = ((String) t.getData());
                // Size passed is 30% of the screen width, truncated by the int cast: a 1080 px
                // wide screen gives 324.
                imageView.setImageBitmap(companion.createQrCode("http://store.example" + str, (int) (DeviceUtils.getScreenWidth() * 0.3d)));
            }
        } catch (Throwable thrown) {
            // Writing throw before the call lets the compiler see this path ends, although
            // sneakyThrow itself always throws.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 将异常原样抛出，无需声明受检异常
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    QrCodeObserver(AddAddressActivity addAddressActivity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = addAddressActivity;
    }

    final AddAddressActivity activity;
}
