/*
 * Handles the add-to-cart response for ProductDetailActivity. Each response's message is shown as
 * a toast, and a code of 200 increments the cart counter in the cached tv_cart_num view. When the
 * stream completes, ProductDetailActivity.callLoadRelated is invoked on the activity.
 */
package cn.belreren.cm.activity;

import android.widget.TextView;

import app.base2.ViewIds;
import app.dialog.ErrorHandlingObserver;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;

public final class AddToCartObserver extends ErrorHandlingObserver<RespMsg<String>> {

	@Override
	public void onNext(RespMsg<String> t) {
		super.onNext(t);
		this.activity.showToast(t.getMessage());
		// The counter text is parsed as an int, so "3" becomes "4"; non-numeric or empty text
		// throws NumberFormatException.
		if (t.getCode() == 200) {
			TextView cartNumView = (TextView) this.activity.findCachedView(ViewIds.tv_cart_num);
			TextView currentNumView = (TextView) this.activity.findCachedView(ViewIds.tv_cart_num);
			cartNumView.setText(String.valueOf(
					Integer.parseInt(currentNumView.getText().toString()) + 1));
		}

	}

	@Override
	public void onComplete() {
		super.onComplete();
		ProductDetailActivity.callLoadRelated(this.activity);
	}

	/**
	 * The base observer gets baseActivity and the loading dialog, while activity is kept for the
	 * toast, the views and the completion call.
	 */
	AddToCartObserver(ProductDetailActivity activity, BaseActivity baseActivity,
			LoadingDialogHelper loadingDialog) {
		super(baseActivity, loadingDialog);
		this.activity = activity;
	}

	final ProductDetailActivity activity;
}
