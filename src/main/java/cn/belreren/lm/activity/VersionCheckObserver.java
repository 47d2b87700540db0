/*
 * Stores the fetched version on the centre activity, then chooses between a toast and the update
 * dialog. The dialog, showing the version's tip, appears when the version code is above 25 or the
 * update is forced.
 */
package cn.belreren.lm.activity;

import android.util.Log;

import app.request.RequestSubscriber;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.lm.bean.Version;

/**
 * 版本检查观察者
 */
public final class VersionCheckObserver extends RequestSubscriber<Version> {
    final CentreActivity activity;

    VersionCheckObserver(CentreActivity centreActivity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = centreActivity;
    }

    @Override
    public void onNext(Version version) {
        super.onNext(version);
        this.activity.setVersion(version);
        // Reads the version back through the activity rather than using the parameter, so the
        // checks use whatever the activity holds after setVersion.
        Version latestVersion = this.activity.getVersion();
        // 版本号不高于 25 且非强制更新时提示已是最新版本
        if (latestVersion.getVersionCode() <= 25) {
            latestVersion = this.activity.getVersion();
            if (!latestVersion.getForce()) {
                this.activity.showToast("当前已是最新版本");
                return;
            }
        }
        CentreActivity centreActivity = this.activity;
        Version updateVersion = centreActivity.getVersion();
        centreActivity.showVersionDialog(updateVersion.getNewVersionTip());
    }

    @Override
    public void onError(Throwable e) {
        // Errors get only the base handling and an info log; no toast or dialog is shown.
        super.onError(e);
        Log.i(BaseActivity.TAG, "onError");
    }
}
