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
        MainActivity.setVersion(this.activity, t);
        Version version = MainActivity.getVersion(this.activity);
        if (version == null) {
            throw new NullPointerException();
        } else if (version.getVersionCode() != 25) {
            MainActivity mainActivity = this.activity;
            Version version2 = MainActivity.getVersion(mainActivity);
            if (version2 != null) {
                MainActivity.showUpdateDialogFrom(mainActivity, version2.getNewVersionTip());
            } else {
                throw new NullPointerException();
            }
        } else {
            Version version3 = MainActivity.getVersion(this.activity);
            if (version3 == null) {
                throw new NullPointerException();
            } else if (!version3.getForce()) {
                MainActivity.startSplashTimerFrom(this.activity);
            } else {
                MainActivity mainActivity2 = this.activity;
                Version version4 = MainActivity.getVersion(mainActivity2);
                if (version4 != null) {
                    MainActivity.showUpdateDialogFrom(mainActivity2, version4.getNewVersionTip());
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
        MainActivity.startSplashTimerFrom(this.activity);
    }

    final MainActivity activity;
}
