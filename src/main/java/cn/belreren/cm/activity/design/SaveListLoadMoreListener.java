/*
 * Loads the next page of saved projects as the user scrolls down the grid. On each downward scroll
 * it stores the first visible position, the visible child count and the total item count through
 * setTimeIndex, setSpaceIndex and setStyleIndex. Once the last visible item reaches the
 * second-to-last position and the refreshing flag is true, it switches the adapter to its loading
 * state, clears the flag, advances the page index and calls loadProjects.
 */
package cn.belreren.cm.activity.design;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter2.LoadMoreAdapter;

public final class SaveListLoadMoreListener extends RecyclerView.OnScrollListener {
    final DesignSaveProjectListActivity activity;
    final GridLayoutManager layoutManager;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {
            DesignSaveProjectListActivity.setTimeIndex(this.activity, this.layoutManager.findFirstVisibleItemPosition());
            DesignSaveProjectListActivity.setSpaceIndex(this.activity, this.layoutManager.getChildCount());
            DesignSaveProjectListActivity.setStyleIndex(this.activity, this.layoutManager.getItemCount());
            int timeIndex = DesignSaveProjectListActivity.getTimeIndex(this.activity) + DesignSaveProjectListActivity.getSpaceIndex(this.activity);
            int styleIndex = DesignSaveProjectListActivity.getStyleIndex(this.activity);

            // Example: first visible 18 plus 6 children gives 24; with 25 items, 24 >= 24 passes,
            // so loading starts once index 23 is on screen.
            if (timeIndex >= styleIndex - 1) {
                if (DesignSaveProjectListActivity.isRefreshing(this.activity)) {
                    LoadMoreAdapter adapter = DesignSaveProjectListActivity.getProjectAdapter(this.activity);
                    if (adapter != null) {
                        adapter.setState(LoadMoreAdapter.Companion.getLoadingState());
                    }

                    // Clearing the flag stops further scrolls from starting another load until the
                    // flag is set again.
                    DesignSaveProjectListActivity.setRefreshing(this.activity, false);
                    DesignSaveProjectListActivity listActivity = this.activity;
                    DesignSaveProjectListActivity.setPageIndex(listActivity, DesignSaveProjectListActivity.getPageIndex(listActivity) + 1);
                    DesignSaveProjectListActivity.loadProjects(this.activity);
                }
            }
        }

    }

    SaveListLoadMoreListener(DesignSaveProjectListActivity activity, GridLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }
}
