/*
 * Error counterpart of the download consumer: it dismisses the loading notification and logs the
 * throwable under the base activity tag, so a failed request does not leave the notification
 * showing.
 */
package cn.belreren.lm.activity;

import android.util.Log;

import io.reactivex.functions.Consumer;

import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.wedget.NotificationHelper;

final class ApkDownloadErrorConsumer implements Consumer<Throwable> {

    final NotificationHelper loadingDialog;

    @Override
    public final void accept(Throwable throwable) {
        this.loadingDialog.cancel();
        Log.e(BaseActivity.TAG, "error", throwable);
    }

    ApkDownloadErrorConsumer(NotificationHelper notificationHelper) {
        this.loadingDialog = notificationHelper;
    }
}
