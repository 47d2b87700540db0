/*
 * Scrolls the screen-saver case list (rv_case) 3 px to the right each time it runs; at one tick
 * per 25 ms that is about 120 px per second.
 */
package cn.belreren.cm.activity;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.ViewIds;

/**
 * 案例滚动
 */
final class CaseScrollRunnable implements Runnable {
    @Override
    public final void run() {
        ((RecyclerView) scrollObserver.dataObserver.activity.findCachedView(ViewIds.rv_case)).scrollBy(3, 0);
    }

    CaseScrollRunnable(CaseAutoScrollObserver caseAutoScrollObserver) {
        this.scrollObserver = caseAutoScrollObserver;
    }

    final CaseAutoScrollObserver scrollObserver;
}
