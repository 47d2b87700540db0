/*
 * Appends a page of virtual items to VirtualActivity's list, posts an adapter refresh to the list
 * view and updates the page counter. hasMore is set true when items arrived and false when the
 * page was null or empty. A non-200 code only shows the message.
 */
package cn.belreren.cm.activity;

import app.base2.ViewIds;
import app.dialog.ErrorHandlingObserver;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;
import cn.belreren.cm.bean.virtual.VirtualBean;
import cn.belreren.cm.widget.VpRecyView;

import java.util.Collection;
import java.util.List;

public final class VirtualObserver extends ErrorHandlingObserver<RespMsg<VirtualBean>> {


	@Override
	public void onNext(RespMsg<VirtualBean> t) {
		super.onNext(t);
		if (t.getCode() == 200) {
			Collection dataList = t.getData().getList();
			// A null or empty list counts as no more data, and the stored list is left untouched.
			boolean empty = dataList == null || dataList.isEmpty();
			if (!empty) {
				VirtualActivity.setHasMore(this.activity, true);
				List virtualList = VirtualActivity.getVirtualList(this.activity);
				List items = t.getData().getList();
				if (items == null) {
					throw new NullPointerException();
				}

				virtualList.addAll(items);
				// The refresh is posted to the view rather than run here, so it runs from the
				// view's message queue after this call; it is skipped when no adapter exists yet.
				if (VirtualActivity.getVirtualAdapter(this.activity) != null) {
					((VpRecyView) this.activity.getCachedView(ViewIds.rv_virtual)).post(
							new NotifyAdapterRunnable(this));
				}

				VirtualActivity target = this.activity;
				List pageItems = VirtualActivity.getVirtualList(target);
				if (pageItems == null) {
					throw new NullPointerException();
				}

				// The counter is updated from all loaded items, only after this page's are appended.
				VirtualActivity.applyPageNumber(target, pageItems);
			} else {
				VirtualActivity.setHasMore(this.activity, false);
			}
		} else {
			this.activity.showToast(t.getMessage());
		}

	}

	VirtualObserver(VirtualActivity activity, BaseActivity baseActivity,
			LoadingDialogHelper loadingDialog) {
		super(baseActivity, loadingDialog);
		this.activity = activity;
	}

	/**
	 * Activity whose list, flags and view this observer updates.
	 */
	final VirtualActivity activity;
}
