/*
 * Asks for the next page of halls in VirtualDetailActivity. Unless isLoading reports true, it
 * raises pageNum by one (for example 2 to 3) and then calls refreshList.
 */
package cn.belreren.cm.activity;

import app.ui.adapter.HeaderFooterAdapter;

/** 展示不同展厅的加载更多  */
final class VirtualDetailLoadMoreListener implements HeaderFooterAdapter.OnLoadMoreListener
{
	/** 外部类实例  */
	final VirtualDetailActivity activity;

	@Override
	public final void onLoadMore() {
		if (VirtualDetailActivity.isLoading(activity)) {
			return;
		}
		VirtualDetailActivity.setPageNum(activity, VirtualDetailActivity.getPageNum(activity) + 1);
		VirtualDetailActivity.refreshList(VirtualDetailLoadMoreListener.this.activity);
	}

	public VirtualDetailLoadMoreListener(VirtualDetailActivity receiver) {
		activity = receiver;
	}
}
