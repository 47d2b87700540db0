/*
 * Receives a page of cases for DecorationDetailActivity and merges it into the activity's
 * other-cases list. A code other than 200 only shows the server message as a toast. On 200, a
 * missing or empty list sets the refreshing flag. Otherwise page 1 first calls triggerHookDetail
 * and clears the old cases; the new cases are then appended, the first case is checked and the
 * adapter redrawn. triggerHookOther runs for an empty later page, or after a non-empty page whose
 * hasNextPage is not true.
 */
package cn.belreren.cm.activity;

import app.adapter.CaseAdapter2;
import app.dialog.ErrorHandlingObserver;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.cm.bean.decorate.CaseListBean;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

/** 展示案例列表监听  */
public final class DecorationCaseListObserver extends ErrorHandlingObserver<RespMsg<CaseListBean>> {
	/** 外部类实例  */
	final DecorationDetailActivity activity;

	DecorationCaseListObserver(DecorationDetailActivity receiver, BaseActivity activity) {
		super(activity);
		this.activity = receiver;
	}

	@Override
	public void onNext(final RespMsg<CaseListBean> t) {
		Intrinsics.checkParameterIsNotNull(t, "t");
		super.onNext(t);
		if (t.getCode() == 200) {
			Collection list = t.getData().getList();
			// A missing or empty list counts as no result. Page 1 clears the cases and notifies
			// the adapter; a later page runs triggerHookOther instead.
			if (list == null || list.isEmpty()) {
				DecorationDetailActivity.setRefreshing(activity, true);
				if (DecorationDetailActivity.getPageNum(activity) == 1) {
					DecorationDetailActivity.getOtherCases(activity).clear();
					CaseAdapter2 caseAdapter2 = DecorationDetailActivity.getOtherCaseAdapter(activity);
					if (caseAdapter2 == null) {
						Intrinsics.throwNpe();
					}
					caseAdapter2.notifyDataSetChanged();
				}
				else {
					DecorationDetailActivity.triggerHookOther(activity);
				}
			}
			else {
				if (DecorationDetailActivity.getPageNum(activity) == 1) {
					// triggerHookDetail is called only for page 1, before the old cases are
					// cleared.
					DecorationDetailActivity.triggerHookDetail(activity);
					DecorationDetailActivity.getOtherCases(activity).clear();
				}
				CaseAdapter2 caseAdapter22 = DecorationDetailActivity.getOtherCaseAdapter(activity);
				if (caseAdapter22 == null) {
					Intrinsics.throwNpe();
				}
				List<CaseListBean.ListBean> cases1 = t.getData().getList();
				if (cases1 == null) {
					Intrinsics.throwNpe();
				}
				// Cases are appended to the adapter's own list. The next line reads getOtherCases
				// and takes its entry 0, so that list must hold at least one case by then.
				caseAdapter22.getCases().addAll(cases1);
				java.util.List other1 = DecorationDetailActivity.getOtherCases(activity);
				((CaseListBean.ListBean)other1.get(0)).setChecked(true);
				CaseAdapter2 caseAdapter23 = DecorationDetailActivity.getOtherCaseAdapter(activity);
				if (caseAdapter23 == null) {
					Intrinsics.throwNpe();
				}
				caseAdapter23.notifyDataSetChanged();
				// Any value other than true marks this page as the last one and ends paging
				// through triggerHookOther.
				if (t.getData().isHasNextPage() != true) {
					DecorationDetailActivity.triggerHookOther(activity);
				}
			}
		}
		else {
			// On a failed code nothing in the list changes; only the message is shown.
			activity.showToast(t.getMessage());
		}
	}
}
