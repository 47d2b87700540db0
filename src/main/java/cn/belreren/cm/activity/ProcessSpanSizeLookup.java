/*
 * Tells ProcessActivity's grid layout how many spans each position occupies, based on the
 * adapter's item view type; with no adapter yet, every position takes one span.
 */
package cn.belreren.cm.activity;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.adapter.HeaderFooterAdapter;

public final class ProcessSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    ProcessSpanSizeLookup(ProcessActivity activity) {
        this.activity = activity;
    }

    // items of view type 100001 take four spans, all others one
    @Override
    public int getSpanSize(int position) {
        HeaderFooterAdapter adapter = ProcessActivity.getAdapter(activity);
        if(adapter != null && adapter.getItemViewType(position) == 100001) {
            return 4;
        } else {
            return 1;
        }
    }

    final ProcessActivity activity;
}
