/*
 * Handles the product detail response. On code 200 it stores the detail on ProductDetailActivityV2
 * and shows it. Otherwise it toasts the server message and closes the activity one second later.
 */
package cn.belreren.lm.activity;

import java.util.concurrent.TimeUnit;

import app.request.RequestSubscriber;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;
import cn.belreren.lm.bean.product.ProductDetail;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

/**
 * 商品详情订阅器
 */
public final class ProductDetailSubscriber extends RequestSubscriber<RespMsg<ProductDetail>> {
    /**
     * Read by FinishOnTickConsumer, which finishes this activity.
     */
    final ProductDetailActivityV2 activity64;


    ProductDetailSubscriber(ProductDetailActivityV2 productDetailActivityV2, BaseActivity baseActivity, LoadingDialogHelper loadingDialogHelper) {
        super(baseActivity, loadingDialogHelper);
        activity64 = productDetailActivityV2;
    }

    @Override
    public void onNext(RespMsg<ProductDetail> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        super.onNext(t);
        if (t.getCode() == 200) {
            ProductDetailActivityV2.setProductDetail(activity64, t.getData());
            ProductDetailActivityV2.showDetailAccess(activity64);
            return;
        }

        activity64.showToast(t.getMessage());
        // Observable.timer emits a single value after one second on a background scheduler.
        // observeOn then delivers it on the Android main thread, where FinishOnTickConsumer
        // finishes the activity.
        io.reactivex.Observable.timer(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FinishOnTickConsumer(this));

    }
}
