/*
 * Appends the case-detail response's spaces to DecorationDetailActivity's list and marks the space
 * at the activity's current position as checked. It then fills the intro text, refreshes the pager
 * and thumbnail adapters and passes the whole bean to applyCaseDetail. A non-200 code only shows
 * the response message as a toast.
 */
package cn.belreren.cm.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.ViewIds;
import app.dialog.ErrorHandlingObserver;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;
import cn.belreren.cm.bean.decorate.CaseDetailBean;

import java.util.List;

public final class CaseDetailObserver extends ErrorHandlingObserver<RespMsg<CaseDetailBean>> {


	@Override
	public void onNext(RespMsg<CaseDetailBean> t) {
		super.onNext(t);
		if (t.getCode() == 200) {
			// spaces is the list held by the activity, so addAll changes activity state directly;
			// a null space list in the response throws before anything is added.
			List spaces = DecorationDetailActivity.getSpaces(this.activity);
			List space = t.getData().getSpace();
			if (space == null) {
				throw new NullPointerException();
			}

			spaces.addAll(space);
			// When spaces is non-empty, currentPosition must be below its size, or get throws
			// IndexOutOfBoundsException.
			if (DecorationDetailActivity.getSpaces(this.activity).size() > 0) {
				((CaseDetailBean.SpaceBean) DecorationDetailActivity.getSpaces(
						this.activity).get(
						DecorationDetailActivity.getCurrentPosition(this.activity))).setChecked(
						true);
				TextView introView = (TextView) this.activity.findViewCached(
						ViewIds.tv_case_intro);
				// The intro always comes from the first entry of space 0, whatever currentPosition
				// is. A null or empty datas list leaves it as it was.
				List datas = ((CaseDetailBean.SpaceBean) DecorationDetailActivity.getSpaces(
						this.activity).get(0)).getDatas();
				if (datas != null && !datas.isEmpty()) {
					introView.setText(((CaseDetailBean.SpaceBean.DatasBean) datas.get(0)).getDescription());
				}
			}

			// Both adapters are notified only after the list has changed, so they redraw with the
			// new spaces; either adapter being null throws NullPointerException.
			RecyclerView.Adapter adapter = DecorationDetailActivity.getPagerAdapter(
					this.activity);
			if (adapter == null) {
				throw new NullPointerException();
			}

			adapter.notifyDataSetChanged();
			adapter = DecorationDetailActivity.getThumbAdapter(this.activity);
			if (adapter == null) {
				throw new NullPointerException();
			}

			adapter.notifyDataSetChanged();
			DecorationDetailActivity.applyCaseDetail(this.activity,
					t.getData());
		} else {
			this.activity.showToast(t.getMessage());
		}

	}

	CaseDetailObserver( DecorationDetailActivity activity, BaseActivity baseActivity,
			LoadingDialogHelper loadingDialog) {
		super(baseActivity, loadingDialog);
		this.activity = activity;
	}


	final DecorationDetailActivity activity;
}
