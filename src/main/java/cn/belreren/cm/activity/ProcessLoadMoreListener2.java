/*
 * Requests the next page of processes when the adapter reports load-more, unless loading is true,
 * which means a request is in flight or the last page was reached.
 */
package cn.belreren.cm.activity;

import app.ui.adapter.HeaderFooterAdapter;

final class ProcessLoadMoreListener2 implements HeaderFooterAdapter.OnLoadMoreListener {

  //加载下一页数据
  @Override
  public final void onLoadMore() {
    if (!ProcessDetailActivity.getLoading(activity)) {
      // Loading is set before pageNum is incremented and the load is called, so repeated triggers
      // are ignored until the observer clears it; on page 2 this asks for page 3.
      ProcessDetailActivity.setLoading(activity, true);

      ProcessDetailActivity.setPageNum(activity,
          ProcessDetailActivity.getPageNum(activity) + 1);

     ProcessDetailActivity.callLoadOtherProcesses(activity);
    }
  }

  ProcessLoadMoreListener2(ProcessDetailActivity activity) {
    this.activity = activity;
  }

  final ProcessDetailActivity activity;
}
