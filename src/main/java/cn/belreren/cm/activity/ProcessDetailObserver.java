/*
 * Passes a successful process-detail response to ProcessDetailActivity.showDetail. A 200 code with
 * null data does nothing, and any other code shows the response message as a toast.
 */
package cn.belreren.cm.activity;

import app.dialog.ErrorHandlingObserver;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;
import cn.belreren.cm.bean.todecorate.ProcessDeatailBean;

public final class ProcessDetailObserver extends ErrorHandlingObserver<RespMsg<ProcessDeatailBean>> {


	@Override
	public void onNext(RespMsg<ProcessDeatailBean> t) {
		super.onNext(t);
		if (t.getCode() == 200) {
			if (t.getData() != null) {
				ProcessDetailActivity target = this.activity;
				Object data = t.getData();
				ProcessDetailActivity.showDetail(target, (ProcessDeatailBean) data);
			}
		} else {
			this.activity.showToast(t.getMessage());
		}

	}

	ProcessDetailObserver(ProcessDetailActivity activity, BaseActivity baseActivity,
			LoadingDialogHelper loadingDialog) {
		super(baseActivity, loadingDialog);
		this.activity = activity;
	}


	/**
	 * Activity that receives the detail or the toast.
	 */
	final ProcessDetailActivity activity;
}
