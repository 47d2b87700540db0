package cn.belreren.cm.activity;

import android.util.Log;

import app.dialog.ErrorHandlingObserver;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.cm.bean.Version;

import kotlin.jvm.internal.Intrinsics;

public final class VersionObserver extends ErrorHandlingObserver<Version> {
  VersionObserver(SettingActivity activity, BaseActivity baseActivity) {
    super(baseActivity);
    this.activity = activity;
  }

  final SettingActivity activity;

  @Override
  public void onNext(Version t) {
    Intrinsics.checkParameterIsNotNull(t, "t");
    super.onNext(t);
    // The version is stored first and then read back through the getter; a null there throws.
    activity.setVersion(t);
    Version versionInfo = activity.getVersion();
    if (versionInfo == null) {
      Intrinsics.throwNpe();
    }
    // Version code 25 (this build) or lower with no forced update only shows a toast. A higher
    // code, or a forced update, opens the dialog with the new version tip.
    if (versionInfo.getVersionCode() <= 25) {
      versionInfo = activity.getVersion();
      if (versionInfo == null) {
        Intrinsics.throwNpe();
      }
      if (!versionInfo.getForce()) {
        activity.showToast("当前已是最新版本");
        return;
      }
    }
    versionInfo = activity.getVersion();
    if (versionInfo == null) {
      Intrinsics.throwNpe();
    }
    activity.showVersionDialog(versionInfo.getNewVersionTip());
  }

  @Override
  public void onError(Throwable e) {
    Intrinsics.checkParameterIsNotNull(e, "e");
    // The base handling runs first, then the error is logged.
    super.onError(e);
    Log.i(BaseActivity.TAG, "onError");
  }
}
