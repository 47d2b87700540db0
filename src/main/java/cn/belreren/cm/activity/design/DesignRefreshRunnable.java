/*
 * Holds an activity, a keyword and a RecyclerView, so DesignActivity.bindRecyclerView can run
 * later from a queue. It uses the values captured when the runnable was built.
 */
package cn.belreren.cm.activity.design;

import androidx.recyclerview.widget.RecyclerView;

final class DesignRefreshRunnable implements Runnable {
    final RecyclerView recyclerView;
    final DesignActivity activity;
    final String keyword;

    DesignRefreshRunnable(DesignActivity designActivity, String str, RecyclerView recyclerView2) {
        activity = designActivity;
        keyword = str;
        recyclerView = recyclerView2;
    }

    @Override
    public final void run() {
        // Only forwards the three captured values. The binding itself happens in the activity.
        DesignActivity.bindRecyclerView(activity, keyword, recyclerView);
    }
}
