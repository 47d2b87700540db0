/*
 * Reacts to an add-to-cart reply on the product detail screen. Every reply is toasted, and a code
 * 200 raises the number shown in tv_cart_num by one. On completion the activity's
 * invokeFetchCartCount runs.
 */
package cn.belreren.cm.activity;

import android.widget.TextView;

import app.base2.ViewIds;
import app.dialog.ErrorHandlingObserver;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ProductCartCountObserver extends ErrorHandlingObserver<RespMsg<String>> {
    final SelfProductDetailActivity activity;

    ProductCartCountObserver(SelfProductDetailActivity selfProductDetailActivity, BaseActivity baseActivity, LoadingDialogHelper loadingDialogHelper) {
        super(baseActivity, loadingDialogHelper);
        this.activity = selfProductDetailActivity;
    }

    @Override
    public void onNext(RespMsg<String> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        super.onNext(t);
        this.activity.showToast(t.getMessage());
        if (t.getCode() == 200) {
            TextView textView = (TextView) this.activity.findCachedView(ViewIds.tv_cart_num);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tv_cart_num");
            TextView textView2 = (TextView) this.activity.findCachedView(ViewIds.tv_cart_num);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "tv_cart_num");
            // The count comes from the view's own text, so "3" becomes "4". Text that is not an
            // integer, such as an empty string, makes parseInt throw NumberFormatException.
            textView.setText(String.valueOf(Integer.parseInt(textView2.getText().toString()) + 1));
        }
    }

    @Override
    public void onComplete() {
        super.onComplete();
        SelfProductDetailActivity.invokeFetchCartCount(this.activity);
    }
}
