/*
 * Handles a tap on a row of rv_other_vr in VirtualDetailActivity. The row's adapter index marks
 * that item checked and all others unchecked, and the adapter redraws. The item's id then becomes
 * vrId, and refreshDetail is called.
 */
package cn.belreren.cm.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.ViewIds;
import cn.belreren.cm.bean.virtual.VirtualBean;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

/** 选择展厅点击监听，用于加载对应展厅的 id 进而加载展厅详情  */
final class VirtualItemClickListener2 implements View.OnClickListener
{
	/** 外部类实例  */
	final VirtualDetailActivity activity;

	@Override
	public final void onClick(final View it) {
		int position = ((RecyclerView) activity.findCachedView(ViewIds.rv_other_vr)).getChildAdapterPosition(it);
		int index = 0;
		Iterator iterator = VirtualDetailActivity.getItems(activity).iterator();
		while (iterator.hasNext()) {
			Object item = iterator.next();
			int _index = index;
			index++;
			// This overflow check can only trip beyond Integer.MAX_VALUE items.
			if (_index < 0) {
				CollectionsKt.throwIndexOverflow();
			}
			((VirtualBean.ListBean)item).setChecked(_index == position);
		}
		RecyclerView.Adapter adapter = VirtualDetailActivity.getAdapter(activity);
		if (adapter == null) {
			Intrinsics.throwNpe();
		}
		adapter.notifyDataSetChanged();
		// vrId is set before refreshDetail, so tapping row 2 stores the id of getItems().get(2)
		// before the detail is requested.
		VirtualDetailActivity.setVrId(activity, ((VirtualBean.ListBean) VirtualDetailActivity.getItems(activity).get(position))
		    .getId());
		VirtualDetailActivity.refreshDetail(VirtualItemClickListener2.this.activity);
	}

	public VirtualItemClickListener2(VirtualDetailActivity receiver) {
		activity = receiver;
	}
}
