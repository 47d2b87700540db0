/*
 * Puts DesignActivity into its success state after an accepted image reply. The success layout is
 * made visible. The scroll view, subtitle text and remake text are set to GONE, which also frees
 * the space they took. The views are fetched and changed one by one, so a null view throws from
 * throw null only after the earlier views have already changed.
 */
package cn.belreren.cm.activity.design;

import android.view.View;
import android.widget.TextView;

final class DesignShowViewsRunnable implements Runnable {
    final DesignImageObserver parent;

    DesignShowViewsRunnable(DesignImageObserver designImageObserver) {
        parent = designImageObserver;
    }

    @Override
    public final void run() {
        // Views are reached through the observer's activity field.
        View successLayout = DesignActivity.getSuccessLayout(parent.activity);
        if (successLayout != null) {
            successLayout.setVisibility(View.VISIBLE);
            View scrollView = DesignActivity.getScrollView(parent.activity);
            if (scrollView != null) {
                scrollView.setVisibility(View.GONE);
                TextView subtitleText = DesignActivity.getSubtitleText(parent.activity);
                if (subtitleText != null) {
                    subtitleText.setVisibility(View.GONE);
                    TextView remakeText = DesignActivity.getRemakeText(parent.activity);
                    if (remakeText != null) {
                        remakeText.setVisibility(View.GONE);
                    } else {
                        throw null;
                    }
                } else {
                    throw null;
                }
            } else {
                throw null;
            }
        } else {
            throw null;
        }
    }
}
