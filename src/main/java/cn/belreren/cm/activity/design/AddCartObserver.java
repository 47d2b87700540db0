/*
 * Handles the add-to-cart reply in DesignActivity. It first calls the activity's restore hook. It
 * then shows a fixed success toast for status 200, or the server's message for any other status.
 */
package cn.belreren.cm.activity.design;

import android.content.Context;

import app.dialog.DialogErrorObserver;

import cn.belreren.cm.bean.ResponseMessage;

public final class AddCartObserver extends DialogErrorObserver<ResponseMessage> {
    final DesignActivity activity;

    AddCartObserver(DesignActivity designActivity, Context context) {
        super(context);
        activity = designActivity;
    }

    @Override
    public void onNext(ResponseMessage responseMessage) {
        // Restore runs before the status is checked, so it happens on success and failure alike.
        DesignActivity.triggerRestore(activity);
        if (responseMessage.getStatus() == 200) {
            activity.showToast("加入购物车成功");
        } else {
            activity.showToast(responseMessage.getMessage());
        }
    }
}
