/*
 * Consumes a finished download response. It saves the body as app.apk in the activity's files
 * directory, then sends a local broadcast whose action is the package name plus
 * ".INSTALL_BROADCAST", with the file's absolute path under "filePath". Finally it cancels the
 * notification.
 */
package cn.belreren.cm.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.base.AppGlobals;
import app.ui.holder.DeviceUtils;
import cn.belreren.base.wedget.NotificationHelper;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import okhttp3.ResponseBody;

import retrofit2.Response;

final class DownloadApkObserver<T> implements io.reactivex.functions.Consumer<Response<ResponseBody>> {
    final MainActivity activity;
    final NotificationHelper notificationHelper;

    DownloadApkObserver(MainActivity activity, NotificationHelper notificationHelper) {
        this.activity = activity;
        this.notificationHelper = notificationHelper;
    }

    @Override
    public final void accept(Response<ResponseBody> response) {
        DeviceUtils.requestPermissions(activity, kotlin.collections.CollectionsKt.arrayListOf(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}));
        Activity mContext = MainActivity.getActivityContext(activity);
        Intrinsics.checkExpressionValueIsNotNull(mContext, "mContext");
        File mFile = new File(mContext.getFilesDir(), "app.apk");
        // A null response throws NullPointerException before any write or broadcast, and the
        // notification is then left uncancelled by this method.
        if (response == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        activity.writeResponseBodyToDisk(response.body(), mFile);
        Context applicationContext = activity.getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");
        // For a package named p the action string is p.INSTALL_BROADCAST, so a receiver must
        // register for exactly that action.
        Intent localIntent = new Intent(applicationContext.getPackageName() + ".INSTALL_BROADCAST");
        localIntent.putExtra("filePath", mFile.getAbsolutePath());
        LocalBroadcastManager.getInstance(AppGlobals.app).sendBroadcast(localIntent);
        notificationHelper.cancel();
    }
}
