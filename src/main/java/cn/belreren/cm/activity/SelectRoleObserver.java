/*
 * Handles the reply to a role choice. On code 200 it saves characterId as the int "user_character"
 * in the "login" preferences, then routes by nextAction, using a different table on low-end
 * devices. Other codes only toast the message. Routing reuses the activity's current intent with
 * setClass, so its extras carry over to the next screen.
 */
package cn.belreren.cm.activity;

import app.dialog.ErrorHandlingObserver;
import app.ui.holder.DeviceUtils;
import app.ui.holder.PrefsUtils;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;
import kotlin.jvm.internal.Intrinsics;

public final class SelectRoleObserver extends ErrorHandlingObserver<RespMsg<String>> {
    final SelectRoleActivity activity;
    final int characterId;
    /**
     * nextAction is read only after a successful save. A value outside the table for the device
     * type saves the role and stays on this screen.
     */
    final int nextAction;

    SelectRoleObserver(SelectRoleActivity activity, int character_id, int action, BaseActivity baseActivity, LoadingDialogHelper loadingDialogHelper) {
        super(baseActivity, loadingDialogHelper);
        this.activity = activity;
        this.characterId = character_id;
        this.nextAction = action;
    }

    @Override
    public void onNext(RespMsg<String> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        super.onNext(t);
        if (t.getCode() == 200) {
            PrefsUtils.putInt("login", "user_character", this.characterId);

            // The device check is computed once, so exactly one of the two switches below runs.
            boolean isLowEndDevice = DeviceUtils.isLowEndDevice(SelectRoleActivity.getContext(activity));
            if (isLowEndDevice) {
                // Low-end table: 0 and 1 open this package's HomeActivity, 2 opens the lm
                // HomeActivity and 3 calls openQdbApp. For example, nextAction 2 here opens the lm
                // home screen.
                switch (nextAction) {
                    case 0:
                        activity.getIntent().setClass(SelectRoleActivity.getContext(activity), HomeActivity.class);
                        activity.startActivity(activity.getIntent());
                        activity.finish();
                        break;
                    case 1:
                        activity.getIntent().setClass(SelectRoleActivity.getContext(activity), HomeActivity.class);
                        activity.startActivity(activity.getIntent());
                        activity.finish();
                        break;
                    case 2:
                        activity.getIntent().setClass(SelectRoleActivity.getContext(activity), cn.belreren.lm.activity.HomeActivity.class);
                        activity.startActivity(activity.getIntent());
                        activity.finish();
                        break;
                    case 3:
                        activity.openQdbApp();
                        break;
                }
            }
            if (!isLowEndDevice) {
                // Other devices: 0 opens this package's HomeActivity, 1 the lm HomeActivity and 2
                // calls openQdbApp. So the same nextAction 2 calls openQdbApp here, and 3 does
                // nothing.
                switch (nextAction) {
                    case 0:
                        activity.getIntent().setClass(SelectRoleActivity.getContext(activity), HomeActivity.class);
                        activity.startActivity(activity.getIntent());
                        activity.finish();
                        break;
                    case 1:
                        activity.getIntent().setClass(SelectRoleActivity.getContext(activity), cn.belreren.lm.activity.HomeActivity.class);
                        activity.startActivity(activity.getIntent());
                        activity.finish();
                        break;
                    case 2:
                        activity.openQdbApp();
                        break;
                }
            }
        } else {
            activity.showToast(t.getMessage());
        }
    }
}
