/*
 * Handles the login reply. On code 200 it saves the returned user data as JSON, the password, the
 * account and the store token under "login" in preferences, then opens the next screen chosen from
 * fields of the reply. On any other code it shows the server message.
 */
package cn.belreren.cm.activity;

import android.content.Intent;

import app.ui.holder.PrefsUtils;
import app.dialog.ErrorHandlingObserver;
import app.base.util.GsonInstance;

import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;
import cn.belreren.cm.bean.store.LoginData;

public final class LoginObserver extends ErrorHandlingObserver<RespMsg<LoginData>> {
    final LoginActivity activity;
    final String password;
    final String account;

    LoginObserver(LoginActivity activity, String password, String account, BaseActivity baseActivity, LoadingDialogHelper dialogHelper) {
        super(baseActivity, dialogHelper);
        this.activity = activity;
        this.password = password;
        this.account = account;
    }

    @Override
    public void onNext(RespMsg<LoginData> t) {
        super.onNext(t);
        if (t.getCode() == 200) {
            // All four values are committed before any screen is started.
            PrefsUtils.putStringAndCommit("login", "user_data", GsonInstance.Companion.getInstance().getGson().toJson(t.getData()));
            PrefsUtils.putStringAndCommit("login", "user_psw", password);
            PrefsUtils.putStringAndCommit("login", "user_account", account);
            PrefsUtils.putStringAndCommit("login", "token", t.getData().getStoreDto().getToken());
            Intent intent = new Intent();
            // The branch order sets the priority. showBind wins over any character id. Then id 0
            // opens SelectRoleActivity, ids 1, 2 and 4 open this package's HomeActivity, and id 3
            // opens the lm package's HomeActivity. Any other id starts nothing, though the
            // preferences are already saved.
            if (t.getData().getShowBind()) {
                intent.setClass(LoginActivity.getContext(activity), BindActivity.class);
                activity.startActivity(intent);
            } else if (t.getData().getStoreDto().getCharacterId() == 0) {
                intent.setClass(LoginActivity.getContext(activity), SelectRoleActivity.class);
                activity.startActivity(intent);
            } else if (t.getData().getStoreDto().getCharacterId() != 1
                    && t.getData().getStoreDto().getCharacterId() != 2) {
                // Two different HomeActivity classes are used here: 3 goes to the fully qualified
                // lm one, 4 to the one in this package.
                if (t.getData().getStoreDto().getCharacterId() == 3) {
                    intent.setClass(LoginActivity.getContext(activity), cn.belreren.lm.activity.HomeActivity.class);
                    activity.startActivity(intent);
                } else if (t.getData().getStoreDto().getCharacterId() == 4) {
                    intent.setClass(LoginActivity.getContext(activity), HomeActivity.class);
                    activity.startActivity(intent);
                }
            } else {
                intent.setClass(LoginActivity.getContext(activity), HomeActivity.class);
                activity.startActivity(intent);
            }
        } else {
            activity.showToast(t.getMessage());
        }
    }
}
