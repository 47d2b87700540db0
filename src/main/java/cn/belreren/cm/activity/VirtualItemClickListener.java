/*
 * Opens VirtualDetailActivity for a tapped item in rv_virtual, passing that item's id from the
 * activity's virtual list under the key VirtualDetailActivity declares.
 */
package cn.belreren.cm.activity;

import android.content.Intent;
import android.view.View;

import app.base2.ViewIds;
import cn.belreren.cm.bean.virtual.VirtualBean;
import cn.belreren.cm.widget.VpRecyView;

final class VirtualItemClickListener implements View.OnClickListener {

	@Override
	public final void onClick(View view) {
		// The adapter position indexes the virtual list directly, so the list and adapter must
		// hold the same items in the same order; -1 for an unbound view throws.
		int position = ((VpRecyView) this.activity.getCachedView(ViewIds.rv_virtual)).getChildAdapterPosition(view);
		String id = ((VirtualBean.ListBean) VirtualActivity.getVirtualList(this.activity).get(position)).getId();
		Intent intent = new Intent();
		intent.setClass(VirtualActivity.getActivityContext(this.activity), VirtualDetailActivity.class);
		intent.putExtra(VirtualDetailActivity.Companion.getVrIdKey(), id);
		this.activity.startActivity(intent);
	}

	VirtualItemClickListener( VirtualActivity activity) {
		this.activity = activity;
	}


	final VirtualActivity activity;
}
