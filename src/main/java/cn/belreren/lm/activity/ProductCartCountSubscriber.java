/*
 * Sets the tv_cart_num badge on ProductDetailActivityV2 to the count from the server when the
 * response code is 200, after the base RequestSubscriber handling; other codes change nothing
 * here.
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
 * 商品详情界面，购物车数量订阅器
 */
public final class ProductCartCountSubscriber extends RequestSubscriber<RespMsg<Integer>> {
    final ProductDetailActivityV2 activity66;

    ProductCartCountSubscriber(ProductDetailActivityV2 productDetailActivityV2, BaseActivity baseActivity66, LoadingDialogHelper loadingDialogHelper) {
        super(baseActivity66, loadingDialogHelper);
        activity66 = productDetailActivityV2;
    }

    @Override
    public void onNext(RespMsg<Integer> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        super.onNext(t);
        // The count is unboxed with intValue(), so a 200 response needs non-null data; a count of
        // 5 is shown as "5".
        if (t.getCode() == 200) {
            ((TextView) activity66.findCachedViewById(CartResIds.tv_cart_num)).setText(String.valueOf(t.getData().intValue()));
        }
    }
}
