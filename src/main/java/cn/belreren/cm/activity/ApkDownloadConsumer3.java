/*
 * Handles the reply of an APK download for SettingActivity. A failed reply, or one with no body,
 * only closes the loading notifier. A successful reply is written to app.apk in the app's private
 * files directory. The file's path is then announced through a local broadcast, and the notifier
 * is closed.
 */
package cn.belreren.cm.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;

import app.base.AppGlobals;

import app.ui.holder.DeviceUtils;

import cn.belreren.base.wedget.NotificationHelper;

import io.reactivex.functions.Consumer;

import okhttp3.ResponseBody;

import retrofit2.Response;

final class ApkDownloadConsumer3<T> implements Consumer<Response<ResponseBody>> {
    final SettingActivity activity;
    final NotificationHelper loadingDialog;

    ApkDownloadConsumer3(SettingActivity settingActivity, NotificationHelper notificationHelper) {
        activity = settingActivity;
        loadingDialog = notificationHelper;
    }

    @Override
    public final void accept(Response<ResponseBody> response) {
        Activity mContext = activity;
        // The file name is fixed, so every download writes to the same path under getFilesDir().
        File appFile = new File(mContext.getFilesDir(), "app.apk");
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            loadingDialog.cancel();
            return;
        }
        // The write call comes before the broadcast, so the path that receivers get is the one
        // just written to.
        DeviceUtils.writeResponseBodyToDisk(body, appFile);
        String packageName = activity.getApplicationContext().getPackageName();
        // For a package named com.example, the action is com.example.INSTALL_BROADCAST. Receivers
        // must register for this exact string.
        String action = packageName + ".INSTALL_BROADCAST";
        Intent intent = new Intent(action);
        intent.putExtra("filePath", appFile.getAbsolutePath());
        // LocalBroadcastManager delivers only inside this process, to receivers registered with
        // the same application-wide instance.
        LocalBroadcastManager.getInstance(AppGlobals.app).sendBroadcast(intent);
        // The notifier is closed on both paths. On success this happens after the broadcast is
        // sent.
        loadingDialog.cancel();
    }
}
