/*
 * Merges a page of process items into ProcessDetailActivity's list. It also sets the loading flag
 * that ProcessLoadMoreListener2 checks before requesting another page. Page 1 sets the footer to
 * load-complete in every case. On later pages, the footer is marked complete only when no next
 * page exists; otherwise loading is cleared so more can be requested.
 */
package cn.belreren.cm.activity;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.ErrorHandlingObserver;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.cm.bean.process.ProcessBean;

import java.util.List;

public final class ProcessListObserver2 extends ErrorHandlingObserver<RespMsg<ProcessBean>> {


	@Override
	public void onNext(RespMsg<ProcessBean> t) {
		super.onNext(t);
		if (t.getCode() == 200) {
			// The first page and later pages are treated differently.
			if (ProcessDetailActivity.getPageNum(this.activity) == 1) {
              List<ProcessBean.ListBean> list = t.getData().getList();
              if (list == null) {
				throw new NullPointerException();
			   }

				// The next line sets the flag again from hasNextPage, so after page 1 the flag
				// depends only on that value.
				if (list.isEmpty()) {
					ProcessDetailActivity.setLoading(this.activity, true);
				}

				// Without a next page, loading stays true and stops ProcessLoadMoreListener2 from
				// requesting further pages.
				ProcessDetailActivity.setLoading(this.activity, !t.getData().isHasNextPage());
				// Items are appended, not replaced, so the list must have been emptied before page
				// 1 is requested if old rows should go.
				ProcessDetailActivity.getListData(this.activity).addAll(
						t.getData().getList());
				RecyclerView.Adapter adapter = ProcessDetailActivity.getOtherAdapter(
						this.activity);
				if (adapter == null) {
					throw new NullPointerException();
				}

				adapter.notifyDataSetChanged();
				ProcessDetailActivity.getFooterView(
						this.activity).showLoadComplete();
			} else if (!t.getData().isHasNextPage()) {
				ProcessDetailActivity.setLoading(this.activity, true);
				ProcessDetailActivity.getListData(this.activity).addAll(t.getData().getList());
				ProcessDetailActivity.getOtherAdapter(this.activity).notifyDataSetChanged();
				ProcessDetailActivity.getFooterView(
						this.activity).showLoadComplete();
			} else {
				ProcessDetailActivity.getListData(this.activity).addAll(
						t.getData().getList());
				RecyclerView.Adapter adapter = ProcessDetailActivity.getOtherAdapter(
						this.activity);
				if (adapter == null) {
					throw new NullPointerException();
				}

				adapter.notifyDataSetChanged();
				// With more pages left, loading is cleared only after the append and refresh, so
				// the next load-more can request page n+1.
				ProcessDetailActivity.setLoading(this.activity, false);
			}
		} else {
			this.activity.showToast(t.getMessage());
		}

	}

	/**
	 * This constructor gives the base observer no loading dialog.
	 */
	ProcessListObserver2(ProcessDetailActivity activity, BaseActivity baseActivity) {
		super(baseActivity);
		this.activity = activity;
	}


	final ProcessDetailActivity activity;
}
