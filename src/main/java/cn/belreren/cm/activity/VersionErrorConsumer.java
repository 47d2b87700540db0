/*
 * Error callback for a version stream. It logs "error" at info level under BaseActivity.TAG and
 * still calls callLoadUserInfo, so a failure does not skip that step.
 */
package cn.belreren.cm.activity;

import android.util.Log;

import cn.belreren.base.activity.BaseActivity;

final class VersionErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {

    final MainActivity activity;

    VersionErrorConsumer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Throwable e) {
        Log.i(BaseActivity.TAG, "error");
        MainActivity.callLoadUserInfo(activity);
    }
}
