/*
 * Handles a finished APK download by saving the response body as app.apk in the app's internal
 * files directory, announcing that path with a local broadcast and then cancelling the
 * notification. Permission for external storage is requested first. The broadcast action is the
 * app's package name plus ".INSTALL_BROADCAST", so only receivers registered for that action with
 * LocalBroadcastManager get the path.
 */
package cn.belreren.cm.activity;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.base.AppGlobals;
import app.ui.holder.DeviceUtils;
import cn.belreren.base.wedget.NotificationHelper;

import io.reactivex.functions.Consumer;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * 保存下载的安装包并发送安装广播
 */

final class ApkDownloadConsumer2<T> implements Consumer<Response<ResponseBody>> {
  ApkDownloadConsumer2(MainActivity mainActivity, NotificationHelper notificationHelper) {
    this.activity = mainActivity;
    this.dialog = notificationHelper;
  }

  final MainActivity activity;
  final NotificationHelper dialog;

  @Override
  public final void accept(Response<ResponseBody> response) {
    MainActivity mainActivity;
    Context applicationContext;
    Intent intent;
    DeviceUtils.requestPermissions(activity,
        kotlin.collections.CollectionsKt.arrayListOf(new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"}));
    // The file name is fixed, so every download targets the same path under getFilesDir().
    File file = new File(activity.getActivityContext().getFilesDir(), "app.apk");
    mainActivity = activity;
    // Intrinsics.throwNpe throws a NullPointerException, so a null response stops here before
    // anything is written or broadcast.
    if (response == null) {
      Intrinsics.throwNpe();
    }
    mainActivity.writeResponseBodyToDisk(response.body(), file);

    applicationContext = activity.getApplicationContext();
    Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");
    String packageName = applicationContext.getPackageName();
    intent = new Intent(packageName + ".INSTALL_BROADCAST");
    // Receivers read the saved APK's location from the "filePath" extra as an absolute path
    // string.
    intent.putExtra("filePath", file.getAbsolutePath());
    LocalBroadcastManager.getInstance(AppGlobals.app).sendBroadcast(intent);
    // The notification is cancelled only after the write and the broadcast have both returned; an
    // exception before this leaves it showing.
    dialog.cancel();
  }
}
