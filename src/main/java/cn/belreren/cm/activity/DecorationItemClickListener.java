/*
 * Opens the detail screen for a tapped case in rv_decoration. The view's adapter position indexes
 * the CaseListAdapter's cases to get an id, and that id is sent as an Intent extra to
 * DecorationDetailActivityV2.
 */
package cn.belreren.cm.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.ViewIds;
import app.adapter.CaseListAdapter;
import cn.belreren.cm.bean.decorate.CaseListBean;

final class DecorationItemClickListener implements View.OnClickListener {


	@Override
	public final void onClick(View view) {
		// A view not bound to an adapter position gives -1, and get(-1) then throws.
		int position = ((RecyclerView) this.activity._$_findCachedViewById(ViewIds.rv_decoration)).getChildAdapterPosition(view);
		CaseListAdapter adapter = DecorationActivity.getAdapter(this.activity);
		if (adapter == null) {
			throw new NullPointerException();
		}
		String id = ((CaseListBean.ListBean) adapter.getCases().get(position)).getId();
		Intent intent = new Intent();
		// The key comes from DecorationDetailActivity's companion; DecorationDetailActivityV2 reads
		// the same key.
		intent.putExtra(DecorationDetailActivity.Companion.getCASE_ID(), id);
		// The context comes from DecorationActivity.getContext rather than the listener itself.
		intent.setClass(DecorationActivity.getContext(activity), DecorationDetailActivityV2.class);
		this.activity.startActivity(intent);
	}

	DecorationItemClickListener(DecorationActivity activity) {
		this.activity = activity;
	}


	final DecorationActivity activity;
}
