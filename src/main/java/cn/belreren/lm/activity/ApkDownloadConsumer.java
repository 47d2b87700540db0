/*
 * Handles a finished APK download response. A failed or bodiless response only dismisses the
 * loading notification. Otherwise the body is written to app.apk in the activity's private files
 * directory, and a local broadcast carrying that file's absolute path is sent before the
 * notification is dismissed.
 */
package cn.belreren.lm.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;

import io.reactivex.functions.Consumer;

import okhttp3.ResponseBody;

import retrofit2.Response;

import app.base.AppGlobals;
import app.ui.holder.DeviceUtils;
import cn.belreren.base.wedget.NotificationHelper;

final class ApkDownloadConsumer implements Consumer<Response<ResponseBody>> {

    final CentreActivity activity;

    final NotificationHelper loadingDialog;

    @Override
    public final void accept(Response<ResponseBody> data) {
        Activity mContext = this.activity;
        File file = new File(mContext.getFilesDir(), "app.apk");
        if (!data.isSuccessful() || data.body() == null) {
            this.loadingDialog.cancel();
            return;
        }
        DeviceUtils.writeResponseBodyToDisk(data.body(), file);
        Context applicationContext = this.activity.getApplicationContext();
        // The action is the application package name plus .INSTALL_BROADCAST. Only receivers
        // registered for that exact action within this process see the intent.
        String str = applicationContext.getPackageName() + ".INSTALL_BROADCAST";
        Intent intent = new Intent(str);
        intent.putExtra("filePath", file.getAbsolutePath());
        LocalBroadcastManager.getInstance(AppGlobals.app).sendBroadcast(intent);
        this.loadingDialog.cancel();
    }

    ApkDownloadConsumer(CentreActivity centreActivity, NotificationHelper notificationHelper) {
        this.activity = centreActivity;
        this.loadingDialog = notificationHelper;
    }
}
