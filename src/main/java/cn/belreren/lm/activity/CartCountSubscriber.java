/*
 * Writes the count from the server into ProductDetailActivity's tv_cart_num badge when the
 * response code is 200. Other codes leave the badge unchanged after the base class handling in
 * super.onNext.
 */
package cn.belreren.lm.activity;

import app.resources.CartResIds;
import android.widget.TextView;

import cn.belreren.cm.R;
import app.request.RequestSubscriber;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * 购物车数量查询订阅器
 */
public final class CartCountSubscriber extends RequestSubscriber<RespMsg<Integer>> {
    final ProductDetailActivity activity61;

    CartCountSubscriber(ProductDetailActivity productDetailActivity, BaseActivity baseActivity61, LoadingDialogHelper loadingDialogHelper) {
        super(baseActivity61, loadingDialogHelper);
        activity61 = productDetailActivity;
    }

    @Override
    public void onNext(RespMsg<Integer> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        super.onNext(t);
        // getData() is unboxed with intValue(), so a 200 response must carry a non-null count; 7
        // is shown as "7".
        if (t.getCode() == 200) {
            ((TextView) activity61.findCachedViewById(CartResIds.tv_cart_num)).setText(String.valueOf(t.getData().intValue()));
        }
    }
}
