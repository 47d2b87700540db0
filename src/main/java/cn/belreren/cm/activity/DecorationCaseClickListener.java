/*
 * Handles a tap on a row of the other-cases list in DecorationDetailActivityV2. It stores the
 * tapped case's id as the case to show and resets the pager position to 0. It then marks only that
 * case as checked, redraws the list and reloads the case detail. All state lives in the activity
 * and is reached through its static accessors.
 */
package cn.belreren.cm.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.ViewIds;
import cn.belreren.cm.bean.decorate.CaseListBean;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

/** 切换案例监听  */
final class DecorationCaseClickListener implements View.OnClickListener
{
	/** 外部类实例  */
	final DecorationDetailActivityV2 activity;

	@Override
	public final void onClick(final View it) {
		// The row's adapter index doubles as the index into getCaseList, so the list and the
		// adapter must stay in the same order.
		int position = ((RecyclerView) activity.findCachedView(ViewIds.rv_other_case)).getChildAdapterPosition(it);
		DecorationDetailActivityV2 receiver = activity;
		String id = ((CaseListBean.ListBean)DecorationDetailActivityV2.getCaseList(receiver)
		    .get(position)).getId();
		if (id == null) {
			Intrinsics.throwNpe();
		}
		DecorationDetailActivityV2.setCaseId(receiver, id);
		// The pager goes back to its first page so the newly chosen case opens at the start.
		DecorationDetailActivityV2.setPagerPosition(activity, 0);
		Iterator iterator = DecorationDetailActivityV2.getCaseList(activity).iterator();
		int index = 0;
		while (iterator.hasNext()) {
			Object item = iterator.next();
			int _index = index;
			index++;
			// The overflow check can only trip beyond Integer.MAX_VALUE items. With position 2,
			// items 0, 1 and 3 become unchecked and item 2 checked.
			if (_index < 0) {
				CollectionsKt.throwIndexOverflow();
			}
			((CaseListBean.ListBean)item).setChecked(_index == position);
		}
		RecyclerView.Adapter caseAdapter2 = DecorationDetailActivityV2.getOtherCaseAdapter(activity);
		if (caseAdapter2 == null) {
			Intrinsics.throwNpe();
		}
		// Flags change before the adapter is notified.
		caseAdapter2.notifyDataSetChanged();
		// The detail reload runs last, after setCaseId, so it starts only once the new id and the
		// flags are in place.
		DecorationDetailActivityV2.refreshCaseDetail(DecorationCaseClickListener.this.activity);
	}

	DecorationCaseClickListener(DecorationDetailActivityV2 receiver) {
		activity = receiver;
	}
}
