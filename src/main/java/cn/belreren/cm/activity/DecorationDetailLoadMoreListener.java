/*
 * Asks for the next page of other cases in DecorationDetailActivityV2. Unless isCaseLoaded reports
 * true, it raises pageNum by one (for example 1 to 2) and then calls refreshCaseList.
 */
package cn.belreren.cm.activity;

import app.ui.adapter.HeaderFooterAdapter;

/** 其他案例加载更多  */
final class DecorationDetailLoadMoreListener implements HeaderFooterAdapter.OnLoadMoreListener
{
	/** 外部类实例  */
	final DecorationDetailActivityV2 activity;

	@Override
	public final void onLoadMore() {
		if (DecorationDetailActivityV2.isCaseLoaded(activity)) {
			return;
		}
		DecorationDetailActivityV2.setPageNum(activity, DecorationDetailActivityV2.getPageNum(activity) + 1);
		DecorationDetailActivityV2.refreshCaseList(activity);
	}

	DecorationDetailLoadMoreListener(DecorationDetailActivityV2 receiver) {
		activity = receiver;
	}
}
