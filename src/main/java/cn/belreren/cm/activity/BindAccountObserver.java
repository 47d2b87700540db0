/*
 * Handles the reply to a bind request made from BindActivity. On code 200 it first copies the
 * machine name and remark into the LoginData JSON kept under "user_data" in the "login"
 * preferences. It then picks the next screen from the store's character id, sets it as the
 * activity's intent, starts it and finishes BindActivity. Any other code only shows the reply
 * message as a toast.
 */
package cn.belreren.cm.activity;

import android.content.Intent;
import android.text.TextUtils;

import app.base.util.GsonInstance;
import app.dialog.ErrorHandlingObserver;
import app.ui.holder.PrefsUtils;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;
import cn.belreren.cm.bean.store.LoginData;
import cn.belreren.cm.bean.store.UserStore;
import kotlin.jvm.internal.Intrinsics;

public final class BindAccountObserver extends ErrorHandlingObserver<RespMsg<String>> {
    final BindActivity activity;
    /**
     * These two strings are only written into the saved LoginData on success; this class sends
     * them nowhere else.
     */
    final String machineName;
    final String machineRemark;

    BindAccountObserver(BindActivity bindActivity, String str, String str2, BaseActivity baseActivity, LoadingDialogHelper loadingDialogHelper) {
        super(baseActivity, loadingDialogHelper);
        this.activity = bindActivity;
        this.machineName = str;
        this.machineRemark = str2;
    }

    @Override
    public void onNext(RespMsg<String> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        super.onNext(t);
        if (t.getCode() == 200) {
            // An empty or absent saved string skips the rewrite, but the routing below still runs.
            String stringOrEmpty = PrefsUtils.getStringOrEmpty("login", "user_data");
            if (!TextUtils.isEmpty(stringOrEmpty)) {
                LoginData loginData = GsonInstance.Companion.getInstance().getGson().fromJson(stringOrEmpty, LoginData.class);
                loginData.setMachineName(this.machineName);
                loginData.setMachineRemark(this.machineRemark);
                // putStringAndCommit replaces the stored JSON with the re-serialized object.
                PrefsUtils.putStringAndCommit("login", "user_data", GsonInstance.Companion.getInstance().getGson().toJson(loginData));
            }
            String str = null;
            // Routing reads the LoginData held by BindActivity, not the copy just saved. A missing
            // LoginData or store record throws NullPointerException through throwNpe, and the
            // throw null after it only tells Java that the branch ends.
            LoginData loginData3 = BindActivity.getLoginData(this.activity);
            UserStore storeDto = loginData3 != null ? loginData3.getStoreDto() : null;
            if (storeDto == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Character id 0 goes to SelectRoleActivity. Ids 1, 2 and 4 go to this package's
            // HomeActivity, and 3 goes to the cn.belreren.lm HomeActivity. For example, id 3 fails
            // the first three tests and sets the lm home screen.
            if (storeDto.getCharacterId() == 0) {
                this.activity.setIntent(new Intent(BindActivity.getContext(this.activity), SelectRoleActivity.class));
                // getIntent now returns the intent just set, so the extra lands on the intent that
                // is started below.
                Intent intent = this.activity.getIntent();
                LoginData loginData4 = BindActivity.getLoginData(this.activity);
                if (loginData4 != null) {
                    str = loginData4.getNewStoreName();
                }
                // str stays null when the LoginData is gone, so the extra is then null.
                intent.putExtra("storeName", str);
            } else {
                LoginData loginData5 = BindActivity.getLoginData(this.activity);
                UserStore storeDto1 = loginData5 != null ? loginData5.getStoreDto() : null;
                if (storeDto1 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                if (storeDto1.getCharacterId() == 1) {
                    this.activity.setIntent(new Intent(BindActivity.getContext(this.activity), HomeActivity.class));
                } else {
                    LoginData loginData6 = BindActivity.getLoginData(this.activity);
                    UserStore storeDto2 = loginData6 != null ? loginData6.getStoreDto() : null;
                    if (storeDto2 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (storeDto2.getCharacterId() == 2) {
                        this.activity.setIntent(new Intent(BindActivity.getContext(this.activity), HomeActivity.class));
                    } else {
                        LoginData loginData7 = BindActivity.getLoginData(this.activity);
                        UserStore storeDto3 = loginData7 != null ? loginData7.getStoreDto() : null;
                        if (storeDto3 == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (storeDto3.getCharacterId() == 3) {
                            this.activity.setIntent(new Intent(BindActivity.getContext(this.activity), cn.belreren.lm.activity.HomeActivity.class));
                        } else {
                            LoginData loginData8 = BindActivity.getLoginData(this.activity);
                            UserStore storeDto4 = loginData8 != null ? loginData8.getStoreDto() : null;
                            if (storeDto4 == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (storeDto4.getCharacterId() == 4) {
                                this.activity.setIntent(new Intent(BindActivity.getContext(this.activity), HomeActivity.class));
                            }
                        }
                    }
                }
            }
            // setIntent in each branch is what lets this single start call pick up the chosen
            // screen. finish then takes BindActivity off the back stack.
            this.activity.startActivity(this.activity.getIntent());
            this.activity.finish();
            return;
        }
        this.activity.showToast(t.getMessage());
    }
}
