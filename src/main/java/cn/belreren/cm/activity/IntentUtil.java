package cn.belreren.cm.activity;

import android.content.Context;
import android.content.Intent;

import app.ui.holder.DeviceUtils;

import java.io.File;

/** The intent that installs a downloaded APK. */
final class IntentUtil {
    private IntentUtil() {
    }

    static Intent getInstallApkIntent2(String path, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(DeviceUtils.getInstallUri(context, new File(path)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
