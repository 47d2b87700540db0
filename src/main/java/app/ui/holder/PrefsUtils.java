/*
 * Each call opens the named private preference file through the application context held by
 * AppGlobals, then reads or writes one key. The two string readers differ only in their default:
 * null or empty.
 */
package app.ui.holder;

import android.content.Context;
import android.content.SharedPreferences;

import cn.belreren.cm.sys.AppGlobals;

/** Reads and writes the app's named preference files. */
public final class PrefsUtils {
    private PrefsUtils() {
    }

    private static SharedPreferences prefs(String file) {
        return AppGlobals.instance.getContext().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static String getString(String file, String key) {
        return prefs(file).getString(key, null);
    }

    public static String getStringOrEmpty(String file, String key) {
        return prefs(file).getString(key, "");
    }

    public static void putString(String file, String key, String value) {
        prefs(file).edit().putString(key, value).apply();
    }

    public static void putStringAndCommit(String file, String key, String value) {
        // Unlike apply in putString, commit writes to disk before returning. Its boolean result is
        // dropped.
        prefs(file).edit().putString(key, value).commit();
    }

    public static void putInt(String file, String key, int value) {
        prefs(file).edit().putInt(key, value).apply();
    }
}
