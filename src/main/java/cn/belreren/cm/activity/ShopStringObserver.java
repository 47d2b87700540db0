/*
 * Handles a string response for ShopActivity. After the base observer's onNext, code 200 puts the
 * data's text into the activity's cart number view; other codes change nothing.
 */
package cn.belreren.cm.activity;

import app.dialog.ErrorHandlingObserver;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ShopStringObserver extends ErrorHandlingObserver<RespMsg<String>> {
    final ShopActivity activity6;

    ShopStringObserver(ShopActivity activity, BaseActivity act, LoadingDialogHelper consumer) {
        super(act, consumer);
        this.activity6 = activity;
    }

    @Override
    public void onNext(RespMsg<String> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        super.onNext(t);
        if (t.getCode() == 200) {
            // Null data throws a NullPointerException on toString.
            ShopActivity.getCartNumText(this.activity6).setText(t.getData().toString());
        }

    }
}
