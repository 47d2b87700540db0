/*
 * Checks the exit dialog's password once the server replies with 200. The typed text is hashed
 * with Md5Utils.md5 and compared with the stored value. On a match the saved login token is
 * cleared, LoginActivity is started and every activity in the task is finished. On a mismatch a
 * toast is shown.
 */
package cn.belreren.cm.activity;

import android.widget.TextView;

import app.ui.holder.Md5Utils;
import app.ui.holder.PrefsUtils;
import app.dialog.ErrorHandlingObserver;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.cm.R;
import cn.belreren.cm.bean.design.MessageBean;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordConfirmObserver extends ErrorHandlingObserver<MessageBean> {
  PasswordConfirmObserver(SettingActivity activity, BaseActivity settingActivity) {
    super(settingActivity);
    this.activity = activity;
  }

  final SettingActivity activity;

  @Override
  public void onNext(MessageBean t) {
    Intrinsics.checkParameterIsNotNull(t, "t");
    super.onNext(t);
    // Non-200 replies do nothing here, so no local check happens.
    if (t.getCode() == 200) {
      String pwd = ((TextView)
          activity.getExitDialog().findViewById(R.id.edit_psw)).getText().toString();
      String storePwd = activity.getStorePwd();
      String pwdmd5 = Md5Utils.md5(pwd);
      // Intrinsics.areEqual compares the two strings by value and treats two nulls as equal.
      if (Intrinsics.areEqual(storePwd, pwdmd5)) {
        // The token under "login" is set to an empty string and committed before the login screen
        // starts.
        PrefsUtils.putStringAndCommit("login", "token", "");
        // The activity's own intent is reused, so extras it already carries are passed to
        // LoginActivity.
        activity.getIntent().setClass(activity.getActivityContext(), LoginActivity.class);
        activity.startActivity(activity.getIntent());
        // finishAffinity closes this activity and those below it in the task, so Back cannot
        // return to the logged-in screens.
        activity.finishAffinity();
      } else {
        activity.showToast("密码错误");
      }
    }
  }
}
