package cn.belreren.cm.activity;

import android.content.Context;

import java.io.File;

/** Where downloads are kept: the external cache, or the internal one when there is none. */
final class FilePathUtil {
    private FilePathUtil() {
    }

    static File getExternalCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }
}
