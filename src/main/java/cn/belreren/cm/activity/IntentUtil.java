package cn.belreren.cm.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/** The intent that installs a downloaded APK. */
final class IntentUtil {
    private IntentUtil() {
    }

    static Intent getInstallApkIntent2(String path, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
