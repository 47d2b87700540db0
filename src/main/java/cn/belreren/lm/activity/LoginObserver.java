/*
 * Handles the login reply. On code 200 it saves four values into the login preferences: the
 * returned user data as JSON, the password and account that were passed in, and the token. It then
 * starts either BindActivity or HomeActivity, depending on the reply's showBind flag. Any other
 * code only toasts the server message.
 */
package cn.belreren.lm.activity;

import android.content.Intent;

import app.ui.holder.PrefsUtils;
import app.request.RequestSubscriber;
import app.api.provider.GsonInstance;

import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;
import cn.belreren.lm.bean.store.LoginData;

public final class LoginObserver extends RequestSubscriber<RespMsg<LoginData>> {
    LoginObserver(LoginActivity activity, String password, String account, BaseActivity baseActivity, LoadingDialogHelper loadingDialog) {
        super(baseActivity, loadingDialog);
        this.activity = activity;
        this.password = password;
        this.account = account;
    }

    @Override
    public void onNext(RespMsg<LoginData> t) {
        super.onNext(t);
        if (t.getCode() == 200) {
            // Each value is committed separately under its own key in the same login store. The
            // token is read from the store DTO inside the reply data.
            PrefsUtils.putStringAndCommit("login", "user_data", GsonInstance.Companion.getInstance().getGson().toJson(t.getData()));
            PrefsUtils.putStringAndCommit("login", "user_psw", this.password);
            PrefsUtils.putStringAndCommit("login", "user_account", this.account);
            PrefsUtils.putStringAndCommit("login", "token", t.getData().getStoreDto().getToken());
            Intent intent = new Intent();
            // A true showBind sends the user to BindActivity, a false one to HomeActivity.
            if (t.getData().getShowBind()) {
                intent.setClass(this.activity.getActivityContext(), BindActivity.class);
            } else {
                intent.setClass(this.activity.getActivityContext(), HomeActivity.class);
            }
            this.activity.startActivity(intent);
            return;
        }
        this.activity.showToast(t.getMessage());
    }

    final LoginActivity activity;
    final String password;
    final String account;
}
