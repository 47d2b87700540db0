/*
 * Switches DecorationDetailActivity to another case tapped in rv_other_case. It stores that case's
 * id and marks only the tapped entry as checked. It then empties the spaces list, refreshes the
 * three adapters, resets the current position, blanks six case text views and calls
 * triggerFetchCaseDetail.
 */
package cn.belreren.cm.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.ViewIds;
import cn.belreren.cm.bean.decorate.CaseListBean;

import java.util.Iterator;

final class OtherCaseClickListener implements View.OnClickListener {


	@Override
	public final void onClick(View view) {
		RecyclerView recyclerView = (RecyclerView) this.activity.findViewCached(
				ViewIds.rv_other_case);
		int position = recyclerView.getChildAdapterPosition(view);
		DecorationDetailActivity target = this.activity;
		// The id comes from the other-cases list at the clicked position; a null id throws before
		// setCaseId changes anything.
		String caseId = ((CaseListBean.ListBean) DecorationDetailActivity.getOtherCases(
				target).get(position)).getId();
		if (caseId == null) {
			throw new NullPointerException();
		}

		DecorationDetailActivity.setCaseId(target, caseId);
		Iterable otherCases = (Iterable) DecorationDetailActivity.getOtherCases(this.activity);
		// index counts every entry, and only the entry whose index equals position is set checked.
		// With three cases and position 1, the flags become false, true, false.
		int index = 0;
		Iterator iterator = otherCases.iterator();

		while (iterator.hasNext()) {
			Object item = iterator.next();
			int current = index++;

			((CaseListBean.ListBean) item).setChecked(current == position);
		}

		RecyclerView.Adapter adapter = DecorationDetailActivity.getOtherCaseAdapter(
				this.activity);
		if (adapter == null) {
			throw new NullPointerException();
		}

		adapter.notifyDataSetChanged();
		// spaces is cleared before the pager and thumbnail adapters are notified, so both show no
		// items until new spaces are added.
		DecorationDetailActivity.getSpaces(this.activity).clear();
		adapter = DecorationDetailActivity.getPagerAdapter(this.activity);
		if (adapter == null) {
			throw new NullPointerException();
		}

		adapter.notifyDataSetChanged();
		adapter = DecorationDetailActivity.getThumbAdapter(this.activity);
		if (adapter == null) {
			throw new NullPointerException();
		}

		adapter.notifyDataSetChanged();
		// CaseDetailObserver checks the space at currentPosition, so resetting it to 0 keeps that
		// index inside a shorter new list.
		DecorationDetailActivity.setCurrentPosition(this.activity, 0);
		// The labels are blanked so the previous case's text does not stay on screen while the new
		// case loads.
		TextView textView = (TextView) this.activity.findViewCached(
				ViewIds.tv_case_num);
		textView.setText("");
		textView = (TextView) this.activity.findViewCached(ViewIds.tv_case_title);
		textView.setText("");
		textView = (TextView) this.activity.findViewCached(
				ViewIds.tv_case_project);
		textView.setText("");
		textView = (TextView) this.activity.findViewCached(ViewIds.tv_case_intro);
		textView.setText("");
		textView = (TextView) this.activity.findViewCached(
				ViewIds.tv_case_title_one);
		textView.setText("");
		textView = (TextView) this.activity.findViewCached(
				ViewIds.tv_case_project_one);
		textView.setText("");
		DecorationDetailActivity.triggerFetchCaseDetail(this.activity);
	}

	OtherCaseClickListener(DecorationDetailActivity activity) {
		this.activity = activity;
	}

	final DecorationDetailActivity activity;
}
