/*
 * Click handler for an item in rv_main_case_other: the clicked child's adapter position is used as
 * the page index for rv_main_case, so tapping item 2 scrolls the pager to page 2.
 */
package cn.belreren.cm.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.ViewIds;
import cn.belreren.cm.widget.VpRecyView;

final class CaseOtherClickListener implements View.OnClickListener {


	@Override
	public final void onClick(View view) {
		// A view not bound to an adapter position yields -1 here.
		int position = ((RecyclerView) this.activity.findViewCached(
				ViewIds.rv_main_case_other)).getChildAdapterPosition(view);
		((VpRecyView) this.activity.findViewCached(ViewIds.rv_main_case)).scrollToPage(
				position);
	}

	CaseOtherClickListener(DecorationDetailActivity activity) {
		this.activity = activity;
	}
	final DecorationDetailActivity activity;
}
