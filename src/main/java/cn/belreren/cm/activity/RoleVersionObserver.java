/*
 * Stores the Version emitted by the version request on the role selection activity. It does not
 * call the base onNext. Its empty onError replaces the base error handling, so a failed request
 * produces no visible result.
 */
package cn.belreren.cm.activity;

import app.dialog.ErrorHandlingObserver;

import cn.belreren.base.activity.BaseActivity;
import cn.belreren.cm.bean.Version;

public final class RoleVersionObserver extends ErrorHandlingObserver<Version> {
    final SelectRoleActivity activity;

    RoleVersionObserver(SelectRoleActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    public void onNext(Version data) {
        SelectRoleActivity.setVersion(activity, data);
    }

    @Override
    public void onError(Throwable e) {
    }
}
