/*
 * Decides what happens after the version check. The reply is stored on MainActivity and read back.
 * A version code above 25, or a forced update, shows the update dialog with the reply's tip;
 * otherwise the splash timer starts. A failed request also starts the splash timer, so the app
 * moves on without the check.
 */
package cn.belreren.lm.activity;

import android.util.Log;

import app.request.RequestSubscriber;

import cn.belreren.base.activity.BaseActivity;
import cn.belreren.lm.bean.Version;

public final class VersionObserver extends RequestSubscriber<Version> {
    VersionObserver(MainActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    public void onNext(Version t) {
        super.onNext(t);
        this.activity.setVersion(t);
        Version version = this.activity.getVersion();
        // Reading back what was just stored means a null reply throws NullPointerException here.
        if (version == null) {
            throw new NullPointerException();
        } else if (version.getVersionCode() > 25) {
            MainActivity mainActivity = this.activity;
            Version version2 = mainActivity.getVersion();
            if (version2 != null) {
                mainActivity.showUpdateDialog(version2.getNewVersionTip());
            } else {
                throw new NullPointerException();
            }
        } else {
            // At 25 or below, the force flag decides: true still shows the dialog, false starts
            // the timer.
            Version version3 = this.activity.getVersion();
            if (version3 == null) {
                throw new NullPointerException();
            } else if (!version3.getForce()) {
                this.activity.startSplashTimer();
            } else {
                MainActivity mainActivity2 = this.activity;
                Version version4 = mainActivity2.getVersion();
                if (version4 != null) {
                    mainActivity2.showUpdateDialog(version4.getNewVersionTip());
                } else {
                    throw new NullPointerException();
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        Log.i(BaseActivity.TAG, "onError");
        this.activity.startSplashTimer();
    }

    final MainActivity activity;
}
