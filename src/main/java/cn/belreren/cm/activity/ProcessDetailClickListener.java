/*
 * Handles a tap on a row of the other-process list in ProcessDetailActivity: it checks only the
 * tapped entry, stores that entry's id as the technology id, asks the activity to load the detail
 * and redraws the list. The list data's order must match the rv_other_process adapter positions,
 * because the tapped position indexes it.
 */
package cn.belreren.cm.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.ViewIds;
import cn.belreren.cm.bean.process.ProcessBean;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

final class ProcessDetailClickListener implements View.OnClickListener {

    ProcessDetailClickListener(ProcessDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int pos = ((RecyclerView)this.activity.findCachedViewById(ViewIds.rv_other_process)).getChildAdapterPosition(v);
        int index = 0;
        Iterable listData = ProcessDetailActivity.getListData(this.activity);
        if(listData == null) {
            Intrinsics.throwNpe();
        }

        // mark only the clicked entry as checked
        for(Iterator iterator = listData.iterator(); iterator.hasNext(); ++index) {
            Object item = iterator.next();
            // index only goes negative after more than Integer.MAX_VALUE entries;
            // throwIndexOverflow then throws instead of letting it wrap.
            if(index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            ((ProcessBean.ListBean)item).setChecked(index == pos);
        }

        ProcessDetailActivity detailActivity = this.activity;
        List list = ProcessDetailActivity.getListData(detailActivity);
        if(list == null) {
            Intrinsics.throwNpe();
        }

        ProcessDetailActivity.setTechnologyId(detailActivity, ((ProcessBean.ListBean)list.get(pos)).getId());
        ProcessDetailActivity.callLoadDetail(this.activity);
        RecyclerView.Adapter otherAdapter = ProcessDetailActivity.getOtherAdapter(this.activity);
        if(otherAdapter == null) {
            Intrinsics.throwNpe();
        }

        // The redraw shows the checked state set in the loop above.
        otherAdapter.notifyDataSetChanged();
    }

    final ProcessDetailActivity activity;
}
