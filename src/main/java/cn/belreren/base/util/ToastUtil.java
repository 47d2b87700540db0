package cn.belreren.base.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {
    private ToastUtil() {
    }

    /** A short toast; an empty text shows none. */
    public static void showShortToast(Context context, String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
