/*
 * Handles the cart count reply: on code 200 the returned number is shown as text in the cart badge
 * view, so 3 becomes "3". Other codes leave the view unchanged.
 */
package cn.belreren.lm.activity;

import app.request.RequestSubscriber;

import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;

public final class ProductCountObserver extends RequestSubscriber<RespMsg<Integer>> {
    ProductCountObserver(ShopActivity activity, BaseActivity baseActivity, LoadingDialogHelper loadingDialog) {
        super(baseActivity, loadingDialog);
        this.activity = activity;
    }

    @Override
    public void onNext(RespMsg<Integer> t) {
        super.onNext(t);
        if (t.getCode() == 200) {
            this.activity.getCartNumView().setText(String.valueOf(((Number) t.getData()).intValue()));
        }
    }

    final ShopActivity activity;
}
