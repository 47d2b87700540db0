/*
 * Opens ProcessDetailActivity for the tapped row of the rv_process list, passing the entry's id
 * under "technology_Id" and its image path under "image_path". The row's adapter position indexes
 * the activity's process list, so both must stay in the same order.
 */
package cn.belreren.cm.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.ViewIds;
import cn.belreren.cm.bean.process.ProcessBean;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class ProcessItemClickListener implements View.OnClickListener {

    ProcessItemClickListener(ProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int pos = ((RecyclerView)activity.findCachedViewById(ViewIds.rv_process)).getChildAdapterPosition(view);
        List processList = ProcessActivity.getProcessList(activity);
        if(processList == null) {
            Intrinsics.throwNpe();
        }

        String technologyId = ((ProcessBean.ListBean)processList.get(pos)).getId();
        List list = ProcessActivity.getProcessList(activity);
        if(list == null) {
            Intrinsics.throwNpe();
        }

        String imgPath = ((ProcessBean.ListBean)list.get(pos)).getImgPath();
        Intent intent = new Intent();
        // Extras are looked up by exact key, so the mixed case in "technology_Id" matters to
        // whoever reads it.
        intent.putExtra("technology_Id", technologyId);
        intent.putExtra("image_path", imgPath);
        intent.setClass(ProcessActivity.getContext(activity), ProcessDetailActivity.class);
        activity.startActivity(intent);
    }

    final ProcessActivity activity;
}
