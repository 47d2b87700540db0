/*
 * Wraps a file path in a File and leaves building the install intent to
 * DeviceUtils.getInstallIntent.
 */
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
        return DeviceUtils.getInstallIntent(context, new File(path));
    }
}
