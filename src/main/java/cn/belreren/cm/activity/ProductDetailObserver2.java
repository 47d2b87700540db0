/*
 * Receives the product detail for ProductDetailActivityV2. On code 200 it stores the data in the
 * activity and calls callShowProductInfo. On any other code it shows the server message. One
 * second later, on the main thread, FinishOnTimerConsumer closes the activity.
 */
package cn.belreren.cm.activity;

import java.util.concurrent.TimeUnit;

import app.dialog.ErrorHandlingObserver;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;
import cn.belreren.cm.bean.product.ProductDetail;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;

/**
 * 加载商品详情监听
 */
public final class ProductDetailObserver2 extends ErrorHandlingObserver<RespMsg<ProductDetail>> {
  /** 外部类实例  */
  final ProductDetailActivityV2 activity;

  ProductDetailObserver2(ProductDetailActivityV2 receiver,
                         BaseActivity activity,
                         LoadingDialogHelper helper) {
    super(activity, helper);
    this.activity = receiver;
  }

  @Override public void onNext(RespMsg<ProductDetail> t) {
    Intrinsics.checkParameterIsNotNull(t, "t");
    super.onNext(t);
    if (t.getCode() == 200) {
      ProductDetailActivityV2.setProductDetail(activity, t.getData());
      ProductDetailActivityV2.callShowProductInfo(activity);
    } else {
      activity.showToast(t.getMessage());
      Observable<Long> timer = Observable.timer(1, TimeUnit.SECONDS);
      // observeOn moves the timer's emission to the main thread, because Observable.timer emits on
      // RxJava's computation scheduler by default.
      Observable<Long> observeOn = timer.observeOn(AndroidSchedulers.mainThread());
      observeOn.subscribe(new FinishOnTimerConsumer(this));
    }
  }
}
