package cn.belreren.lm.activity;

import android.content.Intent;

import app.request.RequestSubscriber;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;

/**
 * Handles the bind reply: on code 200 it opens the bind confirmation with the new store's name and
 * finishes; otherwise it shows the server message.
 */
final class BindObserver extends RequestSubscriber<RespMsg<String>> {
    final BindActivity activity;

    BindObserver(BindActivity activity, BaseActivity context, LoadingDialogHelper loadingDialog) {
        super(context, loadingDialog);
        this.activity = activity;
    }

    @Override
    public void onNext(RespMsg<String> resp) {
        super.onNext(resp);
        if (resp.getCode() == 200) {
            Intent intent = new Intent(this.activity, BindSucceeACtivity.class);
            if (this.activity.getLoginData() != null) {
                intent.putExtra("storeName", this.activity.getLoginData().getNewStoreName());
            }
            this.activity.startActivity(intent);
            this.activity.finish();
        } else {
            this.activity.showToast(resp.getMessage());
        }
    }
}
