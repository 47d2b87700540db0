/*
 * Handles the HTTP response of an APK download. It requests write-storage permission, writes the
 * body to app.apk in the app's private files directory, then sends a local broadcast carrying that
 * file's path. The notification is cancelled on both the success path and the failure path.
 */
package cn.belreren.cm.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.base.AppGlobals;
import app.ui.holder.DeviceUtils;

import cn.belreren.base.wedget.NotificationHelper;

import java.io.File;

import okhttp3.ResponseBody;

import retrofit2.Response;

final class ApkDownloadConsumer<T> implements io.reactivex.functions.Consumer<Response<ResponseBody>> {
    final SelectRoleActivity activity;
    final NotificationHelper dialog;

    @Override
    public final void accept(Response<ResponseBody> response) {
        // The permission request does not wait for an answer before the write below.
        DeviceUtils.requestPermissions(activity, kotlin.collections.CollectionsKt.arrayListOf(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}));
        Activity context = activity;
        File filesDir = context.getFilesDir();
        File file = new File(filesDir, "app.apk");
        // An unsuccessful status or a null body skips both the write and the broadcast, but still
        // cancels the notification.
        if (!response.isSuccessful() || response.body() == null) {
            dialog.cancel();
            return;
        }
        DeviceUtils.writeResponseBodyToDisk(response.body(), file);
        Context applicationContext = activity.getApplicationContext();
        // The action is built from the package name. For a package "x.y" it is
        // "x.y.INSTALL_BROADCAST", and a receiver must register for exactly that string.
        String action = applicationContext.getPackageName() + ".INSTALL_BROADCAST";
        Intent intent = new Intent(action);
        intent.putExtra("filePath", file.getAbsolutePath());
        LocalBroadcastManager.getInstance(AppGlobals.app).sendBroadcast(intent);
        dialog.cancel();
    }

    ApkDownloadConsumer(SelectRoleActivity activity, NotificationHelper dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
