package cn.belreren.cm.activity;

import app.dialog.ErrorHandlingObserver;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.cm.bean.Version;
import kotlin.jvm.internal.Intrinsics;

/**
 * Unlike its siblings, onNext does not call super.onNext. It stores the version as the fallback
 * before openQdbApp.
 */
public final class VersionCheckObserver extends ErrorHandlingObserver<Version> {
    final MainActivity activity;

    VersionCheckObserver(MainActivity mainActivity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = mainActivity;
    }

    @Override
    public void onNext(Version data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        MainActivity.setFallbackVersion(this.activity, data);
        this.activity.openQdbApp();
    }

    /**
     * Errors are dropped here: super.onError is not called and nothing retries.
     */
    @Override
    public void onError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
    }
}
