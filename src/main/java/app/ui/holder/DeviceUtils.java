/*
 * Static device helpers. Screen size and density come from the system display metrics, and dpToPx
 * converts using that density. Other helpers check the screen size class and low-RAM mode, request
 * whichever permissions are still missing, and handle the APK path: writeResponseBodyToDisk saves
 * a response body to a file, then install or getInstallIntent hands that file to the package
 * installer. The MAC address is taken from app.api.provider.DeviceUtils.
 */
package app.ui.holder;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/** Screen size, permissions, the MAC address and the APK install of this device. */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /**
     * No Context is needed, because the system Resources report the default display's metrics
     * rather than those of any one window.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static float getDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel. At density 2.75, 3 dp gives 8.25
        // + 0.5 = 8.75, which is cast to 8.
        return (int) (dp * getDensity() + 0.5f);
    }

    public static boolean isLargeScreen(Context context) {
        // The mask keeps only the size bits of screenLayout, so LARGE and XLARGE pass while NORMAL
        // and SMALL do not.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isLowEndDevice(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager counts as not low-end instead of throwing.
        return manager != null && manager.isLowRamDevice();
    }

    /** Asks for the permissions of the list that are not granted yet. */
    public static void requestPermissions(Activity activity, List<String> permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            // onRequestPermissionsResult receives request code 1. Nothing is requested when every
            // permission in the list is already granted.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 1);
        }
    }

    public static boolean writeResponseBodyToDisk(ResponseBody body, File file) {
        if (body == null) {
            return false;
        }
        // try-with-resources closes both streams on success and on failure. An IOException
        // part-way returns false and leaves whatever was already written in the file.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static void install(Context context, String filePath) {
        context.startActivity(getInstallIntent(context, new File(filePath)));
    }

    /** The installer's intent; from Android 7.0 the file goes through the app's FileProvider. */
    public static Intent getInstallIntent(Context context, File file) {
        // The authority is the package name plus ".fileprovider". getUriForFile throws
        // IllegalArgumentException if no provider with that authority covers the file.
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file)
                : Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets install start the installer from a non-activity context, and the read
        // grant lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    public static String getWifiMacAddress() {
        return app.api.provider.DeviceUtils.Companion.getWifiMacAddress();
    }
}
