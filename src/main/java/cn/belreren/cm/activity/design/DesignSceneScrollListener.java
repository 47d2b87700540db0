/*
 * Drives paging and image loading for the scene grid from its scroll events. Scroll state changes
 * pause Glide requests during a fling and resume them at idle. On each scroll, if the last item is
 * visible, the loading flag is true, the grid cannot scroll further down and it holds more than 47
 * items, the listener clears the flag, bumps the page, shows the loading-more title and requests
 * the next page with append set. DesignSceneLoadObserver sets the flag back when that page
 * arrives.
 */
package cn.belreren.cm.activity.design;

import android.view.View;
import android.widget.AbsListView;

import java.util.Map;

import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Intrinsics;

public final class DesignSceneScrollListener implements AbsListView.OnScrollListener {
    final DesignSceneActivity activity;

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Idle resumes Glide's requests and fling pauses them; touch scrolling does nothing.
        // Exceptions are printed, not rethrown.
        if (scrollState != 0) {
            try {
                if (scrollState == 2) {
                    if (activity.getContext() != null) {
                        Glide.with(this.activity.getContext()).pauseRequests();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                if (this.activity.getContext() != null) {
                    Glide.with(this.activity.getContext()).resumeRequests();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: firstVisibleItem 40 and visibleItemCount 8 with totalItemCount 48 give 48 >=
        // 48, so the bottom is reached, and 48 > 47 also passes the size check.
        if (firstVisibleItem + visibleItemCount >= totalItemCount) {
            if (DesignSceneActivity.isLoading(activity)) {
                if (!this.activity.getBinding().productGrid.canScrollVertically(1) && totalItemCount > 47) {
                    // Clearing the flag before the request stops later scroll events from firing a
                    // second request for the same page.
                    DesignSceneActivity.setLoading(activity, false);
                    DesignSceneActivity sceneActivity = this.activity;
                    DesignSceneActivity.setPage(sceneActivity, DesignSceneActivity.getPage(sceneActivity) + 1);
                    this.activity.getBinding().tvTitle.setVisibility(View.VISIBLE);
                    this.activity.getBinding().tvTitle.setText("正在加载更多!");
                    sceneActivity = this.activity;
                    Map params = DesignSceneActivity.getRequestParams(sceneActivity);
                    // Missing request params throw here instead of sending a request without them.
                    if (params == null) {
                        Intrinsics.throwNpe();
                    }

                    DesignSceneActivity.loadScenes(sceneActivity, params, true);
                    return;
                }
            }
        }

        // On every other scroll, the title view is hidden while the grid can still scroll down and
        // shown once it cannot.
        if (this.activity.getBinding().productGrid.canScrollVertically(1)) {
            this.activity.getBinding().tvTitle.setVisibility(View.GONE);
        } else if (!this.activity.getBinding().productGrid.canScrollVertically(1)) {
            this.activity.getBinding().tvTitle.setVisibility(View.VISIBLE);
        }

    }

    DesignSceneScrollListener(DesignSceneActivity activity) {
        this.activity = activity;
    }
}
