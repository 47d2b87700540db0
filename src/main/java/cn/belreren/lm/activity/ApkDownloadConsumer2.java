/*
 * Receives a downloaded installer response and saves its body as app.apk in the app's private
 * files directory. It then announces the saved path through a local broadcast, so a receiver
 * elsewhere can act on it. The notification passed in is cancelled once a non-null response is
 * handled, whether the body was saved or the request failed.
 */
package cn.belreren.lm.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.base.AppGlobals;
import app.ui.holder.DeviceUtils;

import cn.belreren.base.wedget.NotificationHelper;

import io.reactivex.functions.Consumer;

import java.io.File;

import okhttp3.ResponseBody;

import retrofit2.Response;

final class ApkDownloadConsumer2 implements Consumer<Response<ResponseBody>> {
    ApkDownloadConsumer2(MainActivity activity2, NotificationHelper notificationHelper) {
        this.activity = activity2;
        this.dialog = notificationHelper;
    }

    @Override
    public void accept(Response<ResponseBody> response) {
        DeviceUtils.requestPermissions(this.activity, kotlin.collections.CollectionsKt.arrayListOf(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}));
        Activity mContext = this.activity;
        File file = new File(mContext.getFilesDir(), "app.apk");
        // A null response throws NullPointerException. An unsuccessful response, or one without a
        // body, only cancels the notification.
        if (response != null) {
            if (!response.isSuccessful() || response.body() == null) {
                this.dialog.cancel();
                return;
            }
            DeviceUtils.writeResponseBodyToDisk(response.body(), file);
            Context applicationContext = this.activity.getApplicationContext();
            StringBuilder sb = new StringBuilder();
            sb.append(applicationContext.getPackageName());
            // The action is the package name plus a fixed suffix: package a.b gives
            // a.b.INSTALL_BROADCAST. The path travels in the filePath extra.
            sb.append(".INSTALL_BROADCAST");
            String sb2 = sb.toString();
            Intent intent = new Intent(sb2);
            intent.putExtra("filePath", file.getAbsolutePath());
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(AppGlobals.app).sendBroadcast(intent);
            this.dialog.cancel();
            return;
        }
        throw new NullPointerException();
    }

    final MainActivity activity;
    final NotificationHelper dialog;
}
