/*
 * Handles the product detail reply. On code 200 it stores the detail in the activity and renders
 * it. On any other code it toasts the server message and starts a one-second timer, whose
 * FinishAfterDelayConsumer then closes the screen.
 */
package cn.belreren.lm.activity;

import app.request.RequestSubscriber;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;
import cn.belreren.lm.bean.product.ProductDetail;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public final class ProductDetailObserver2 extends RequestSubscriber<RespMsg<ProductDetail>> {
    final ProductDetailActivity productDetailActivity;

    ProductDetailObserver2(ProductDetailActivity productDetailActivity, BaseActivity baseActivity, LoadingDialogHelper loadingDialogHelper) {
        super(baseActivity, loadingDialogHelper);
        this.productDetailActivity = productDetailActivity;
    }

    @Override
    public void onNext(RespMsg<ProductDetail> respMsg) {
        super.onNext(respMsg);
        if (respMsg.getCode() == 200) {
            this.productDetailActivity.setProductDetail(respMsg.getData());
            this.productDetailActivity.renderDetail();
            return;
        }
        // The timer normally fires on RxJava's computation scheduler, so observeOn moves its tick
        // to the Android main thread before the consumer calls finish().
        this.productDetailActivity.showToast(respMsg.getMessage());
        // Close the screen one second after showing the error.
        Observable.timer(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new FinishAfterDelayConsumer(this));
    }
}
