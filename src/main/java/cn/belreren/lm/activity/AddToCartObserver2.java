/*
 * Handles the reply to an add-to-cart request from the product detail screen. It toasts the server
 * message and, on code 200, raises the cart badge by one at once. When the stream completes it
 * asks the activity to reload the cart count, which runs after any local increment from onNext.
 */
package cn.belreren.lm.activity;

import android.widget.TextView;

import cn.belreren.cm.R;
import app.request.RequestSubscriber;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;

public final class AddToCartObserver2 extends RequestSubscriber<RespMsg<String>> {
    final ProductDetailActivity productDetailActivity;

    AddToCartObserver2(ProductDetailActivity productDetailActivity, BaseActivity baseActivity, LoadingDialogHelper loadingDialogHelper) {
        super(baseActivity, loadingDialogHelper);
        this.productDetailActivity = productDetailActivity;
    }

    @Override
    public void onNext(RespMsg<String> respMsg) {
        super.onNext(respMsg);
        this.productDetailActivity.showToast(respMsg.getMessage());
        if (respMsg.getCode() == 200) {
            TextView textView = (TextView) this.productDetailActivity.findCachedViewById(R.id.tv_cart_num);
            // The badge is read back from its own text, so that text must be a decimal integer;
            // for example "3" is parsed and written back as "4".
            int parseInt = Integer.parseInt(((TextView) this.productDetailActivity.findCachedViewById(R.id.tv_cart_num)).getText().toString());
            textView.setText(String.valueOf(parseInt + 1));
        }
    }

    @Override
    public void onComplete() {
        super.onComplete();
        this.productDetailActivity.loadCartCount();
    }
}
