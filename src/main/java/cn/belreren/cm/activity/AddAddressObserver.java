/*
 * Handles the response to an add-address request: a code of 200 closes the add-address screen, and
 * for every code the server's message is shown as a toast.
 */
package cn.belreren.cm.activity;

import app.dialog.ErrorHandlingObserver;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;

/**
 * 添加地址
 */
public final class AddAddressObserver extends ErrorHandlingObserver<RespMsg<String>> {
    final AddAddressActivity activity;

    @Override
    public void onNext(RespMsg<String> t) {
        super.onNext(t);
        // Any other code leaves the form open, and the message still appears below.
        if (t.getCode() == 200) {
            activity.finish();
        }
        activity.showToast(t.getMessage());
    }

    AddAddressObserver(AddAddressActivity addAddressActivity, BaseActivity baseActivity, LoadingDialogHelper loadingDialogHelper) {
        super(baseActivity, loadingDialogHelper);
        this.activity = addAddressActivity;
    }
}
