/*
 * Click handler that dismisses the login activity's confirm dialog without reading any input.
 */
package cn.belreren.cm.activity;

import android.view.View;

final class LoginDismissListener implements View.OnClickListener {
    final LoginActivity activity;

    @Override
    public final void onClick(View view) {
        activity.getConfirmDialog().dismiss();
    }

    LoginDismissListener(LoginActivity activity) {
        this.activity = activity;
    }
}
