/*
 * Checks the password typed into the confirm dialog. If its MD5 equals the loaded version's dev
 * password, the URL dialog opens; otherwise the dialog is dismissed.
 */
package cn.belreren.cm.activity;

import android.view.View;
import android.widget.TextView;

import app.ui.holder.Md5Utils;

import cn.belreren.cm.R;
import cn.belreren.cm.bean.Version;

import java.util.Objects;

final class LoginPasswordClickListener implements View.OnClickListener {
    final LoginActivity activity;

    @Override
    public final void onClick(View view) {
        TextView passwordView = (TextView) activity.getConfirmDialog().findViewById(R.id.edit_dev_psw);
        // If the field is missing, String.valueOf turns the null into the text "null", which is
        // then hashed like any other input.
        String password = String.valueOf(passwordView != null ? passwordView.getText() : null);
        Version version = activity.getVersion();
        if (Objects.equals(version != null ? (Object) version.getDevPsw() : (Object) null, (Object) Md5Utils.md5(password))) {
            activity.showUrlDialog();
        } else {
            activity.getConfirmDialog().dismiss();
        }
    }

    LoginPasswordClickListener(LoginActivity activity) {
        this.activity = activity;
    }
}
