/*
 * Error handler that logs a fixed info line, without the throwable, and still moves MainActivity
 * on to its next screen, so a failure does not hold the app there.
 */
package cn.belreren.lm.activity;

import android.util.Log;

import cn.belreren.base.activity.BaseActivity;

import io.reactivex.functions.Consumer;

final class ErrorDismissConsumer implements Consumer<Throwable> {
    ErrorDismissConsumer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable t) {
        Log.i(BaseActivity.TAG, "error");
        activity.openNextScreen();
    }

    final MainActivity activity;
}
