/*
 * Handles a failed download stream by cancelling the notification and logging the throwable at
 * error level under BaseActivity.TAG.
 */
package cn.belreren.cm.activity;

import android.util.Log;

import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.wedget.NotificationHelper;

import io.reactivex.functions.Consumer;

final class ErrorConsumer<T> implements Consumer<Throwable> {
  ErrorConsumer(NotificationHelper notificationHelper) {
    this.dialog = notificationHelper;
  }

  final NotificationHelper dialog;

  @Override
  public final void accept(Throwable it) {
    // The notification is cancelled before logging, so it is gone even when the failure is only
    // logged.
    this.dialog.cancel();
    Log.e(BaseActivity.TAG, "error", it);
  }
}
