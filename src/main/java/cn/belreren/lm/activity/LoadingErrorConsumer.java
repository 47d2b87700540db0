/*
 * Error handler for a download stream: it cancels the given notification first, then logs the
 * throwable with its stack trace under the base activity's tag.
 */
package cn.belreren.lm.activity;

import android.util.Log;

import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.wedget.NotificationHelper;

import io.reactivex.functions.Consumer;

final class LoadingErrorConsumer implements Consumer<Throwable> {
    LoadingErrorConsumer(NotificationHelper dialog2) {
        this.dialog = dialog2;
    }

    @Override
    public void accept(Throwable t) {
        this.dialog.cancel();
        Log.e(BaseActivity.TAG, "error", t);
    }

    final NotificationHelper dialog;
}
