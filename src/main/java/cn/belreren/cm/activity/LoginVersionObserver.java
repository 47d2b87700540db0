/*
 * Stores each Version emitted by the version request on the login activity, after the base onNext
 * has run. getVersion on that activity is what the dev-password check reads.
 */
package cn.belreren.cm.activity;

import app.dialog.ErrorHandlingObserver;

import cn.belreren.base.activity.BaseActivity;
import cn.belreren.cm.bean.Version;

public final class LoginVersionObserver extends ErrorHandlingObserver<Version> {
    final LoginActivity activity;

    LoginVersionObserver(LoginActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    public void onNext(Version t) {
        super.onNext(t);
        activity.setVersion(t);
    }
}
