/*
 * Error handler for an RxJava stream. It closes the given notifier, then logs the throwable under
 * BaseActivity.TAG, so a failed load does not leave the notifier open.
 */
package cn.belreren.cm.activity;

import android.util.Log;

import cn.belreren.base.activity.BaseActivity;

import cn.belreren.base.wedget.NotificationHelper;

import io.reactivex.functions.Consumer;

final class LoadErrorConsumer<T> implements Consumer<Throwable> {
    final NotificationHelper dialog;

    LoadErrorConsumer(NotificationHelper notificationHelper) {
        dialog = notificationHelper;
    }

    @Override
    public final void accept(Throwable throwable) {
        dialog.cancel();
        // Passing the throwable to Log.e logs its stack trace with the "error" message.
        Log.e(BaseActivity.TAG, "error", throwable);
    }
}
