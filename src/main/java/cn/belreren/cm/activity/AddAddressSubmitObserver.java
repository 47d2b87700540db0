/*
 * Observes the submit response of the add-address form; on code 200 the form activity finishes,
 * and whatever the code, the server's message is toasted afterwards.
 */
package cn.belreren.cm.activity;

import app.dialog.ErrorHandlingObserver;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;

/**
 * 添加地址提交
 */
public final class AddAddressSubmitObserver extends ErrorHandlingObserver<RespMsg<String>> {
    final AddAddressActivity activity;

    @Override
    public void onNext(RespMsg<String> t) {
        super.onNext(t);
        if (t.getCode() == 200) {
            activity.finish();
        }
        // Runs after finish on success too, so the message appears whether or not the screen
        // closed.
        activity.showToast(t.getMessage());
    }

    AddAddressSubmitObserver(AddAddressActivity addAddressActivity, BaseActivity baseActivity, LoadingDialogHelper loadingDialogHelper) {
        super(baseActivity, loadingDialogHelper);
        this.activity = addAddressActivity;
    }
}
