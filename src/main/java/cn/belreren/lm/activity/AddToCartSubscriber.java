/*
 * Handles a response on ProductDetailActivityV2. It always shows the server message as a toast and
 * adds one to the tv_cart_num badge on code 200. When the request completes it asks the activity
 * to reload the cart count.
 */
package cn.belreren.lm.activity;

import android.widget.TextView;

import app.resources.CartResIds;
import app.request.RequestSubscriber;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * 添加到购物车订阅器
 */
public final class AddToCartSubscriber extends RequestSubscriber<RespMsg<String>> {
    final ProductDetailActivityV2 activity63;

    AddToCartSubscriber(ProductDetailActivityV2 productDetailActivityV2, BaseActivity baseActivity63, LoadingDialogHelper loadingDialogHelper) {
        super(baseActivity63, loadingDialogHelper);
        activity63 = productDetailActivityV2;
    }

    @Override
    public void onNext(RespMsg<String> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        super.onNext(t);
        activity63.showToast(t.getMessage());

        // The badge text must parse as an integer: "3" becomes "4", while a blank or non-numeric
        // text makes parseInt throw NumberFormatException.
        if (t.getCode() == 200){
            ((TextView) activity63.findCachedViewById(CartResIds.tv_cart_num)).setText(String.valueOf(Integer.parseInt(((TextView) activity63.findCachedViewById(CartResIds.tv_cart_num)).getText().toString()) + 1));
        }
    }


    /**
     * 加载购物车数量.
     */
    @Override
    public void onComplete() {
        super.onComplete();
        ProductDetailActivityV2.loadCartCountAccess(activity63);
    }
}
