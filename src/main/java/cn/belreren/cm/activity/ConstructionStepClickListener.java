/*
 * Handles a tap on a construction step row: it finds the row's adapter position, makes that
 * Construction the only selected one, refreshes the step list, loads that step's images into the
 * picture adapter and shows the step's title and description. All state lives in
 * ConstructionActivity and is reached through its static accessors, so the constructions list must
 * line up index for index with the rv_step adapter.
 */
package cn.belreren.cm.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.ViewIds;
import app.adapter.ConstructionImgAdapter;
import cn.belreren.cm.bean.store.Construction;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

final class ConstructionStepClickListener implements View.OnClickListener {

    ConstructionStepClickListener(ConstructionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a view not bound to an
        // adapter item, and each get(pos) below would then throw.
        int pos = ((RecyclerView) activity.findCachedViewById(ViewIds.rv_step)).getChildAdapterPosition(view);
        Iterator iterator = ConstructionActivity.getConstructions(activity).iterator();
        while(iterator.hasNext()) {
            Construction element = (Construction)iterator.next();
            element.setSelect(false);
        }

        ((Construction)ConstructionActivity.getConstructions(activity).get(pos)).setSelect(true);
        RecyclerView.Adapter stepAdapter = ConstructionActivity.getStepAdapter(activity);
        if(stepAdapter == null) {
            Intrinsics.throwNpe();
        }

        stepAdapter.notifyDataSetChanged();
        ConstructionImgAdapter picAdapter = ConstructionActivity.getPicAdapter(activity);
        if(picAdapter == null) {
            Intrinsics.throwNpe();
        }

        picAdapter.setImages(((Construction)ConstructionActivity.getConstructions(activity).get(pos)).getImgList());
        RecyclerView.Adapter picRecyclerAdapter = ConstructionActivity.getPicAdapter(activity);
        if(picRecyclerAdapter == null) {
            Intrinsics.throwNpe();
        }

        picRecyclerAdapter.notifyDataSetChanged();
        ConstructionActivity.bridgeShowExplain(activity, ((Construction)ConstructionActivity.getConstructions(activity).get(pos)).getConstructionDescribe(), ((Construction)ConstructionActivity.getConstructions(activity).get(pos)).getConstructionTitle());
    }

    final ConstructionActivity activity;
}
