/*
 * Decides what to do with a fetched Version. After storing it on MainActivity, it either starts
 * the activity's timer or shows the version dialog. A failed request also starts the timer.
 */
package cn.belreren.cm.activity;

import android.util.Log;

import app.dialog.ErrorHandlingObserver;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.cm.bean.Version;
import kotlin.jvm.internal.Intrinsics;

public final class VersionUpdateObserver extends ErrorHandlingObserver<Version> {
    final MainActivity activity;

    VersionUpdateObserver(MainActivity mainActivity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = mainActivity;
    }

    @Override
    public void onNext(Version t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        super.onNext(t);
        MainActivity.setUpdateVersion(this.activity, t);
        // The decision reads the stored copy back from the activity, and a null there throws
        // NullPointerException.
        Version updateVersion = MainActivity.getUpdateVersion(this.activity);
        if (updateVersion == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Only versionCode 25 or lower with force false skips the dialog and starts the timer. Every other
        // reply shows the dialog with getNewVersionTip.
        if (updateVersion.getVersionCode() <= 25) {
            Version updateVersion1 = MainActivity.getUpdateVersion(this.activity);
            if (updateVersion1 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            if (!updateVersion1.getForce()) {
                MainActivity.callStartTimer(this.activity);
                return;
            }
        }
        Version updateVersion2 = MainActivity.getUpdateVersion(this.activity);
        if (updateVersion2 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        MainActivity.callShowVersionDialog(this.activity, updateVersion2.getNewVersionTip());
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        super.onError(e);
        Log.i(BaseActivity.TAG, "onError");
        // The timer also starts on error, so a failed check takes the same path as a non-forced
        // reply at or below 25, after the base handler and the log line.
        MainActivity.callStartTimer(this.activity);
    }
}
