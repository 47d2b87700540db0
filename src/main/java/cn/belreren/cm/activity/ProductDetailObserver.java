/*
 * On a 200 response, stores the product detail on ProductDetailActivity and shows it; on any other
 * code, shows the message and finishes the activity one second later.
 */
package cn.belreren.cm.activity;

import java.util.concurrent.TimeUnit;

import app.dialog.ErrorHandlingObserver;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;
import cn.belreren.cm.bean.product.ProductDetail;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class ProductDetailObserver extends ErrorHandlingObserver<RespMsg<ProductDetail>> {


	@Override
	public void onNext(RespMsg<ProductDetail> t) {
		super.onNext(t);
		if (t.getCode() == 200) {
			ProductDetailActivity.setProductDetail(this.activity, t.getData());
			ProductDetailActivity.callShowDetail(this.activity);
		} else {
			this.activity.showToast(t.getMessage());
			// 提示后延迟一秒关闭页面
			io.reactivex.Observable.timer(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
					new FinishAfterDelayConsumer(this));
		}

	}

	ProductDetailObserver(ProductDetailActivity activity, BaseActivity baseActivity,
			LoadingDialogHelper loadingDialog) {
		super(baseActivity, loadingDialog);
		this.activity = activity;
	}
	/**
	 * Activity updated on success and finished on failure.
	 */
	final ProductDetailActivity activity;
}
