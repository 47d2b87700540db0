/*
 * Scrolls the case list 3 pixels horizontally each time it runs. The timer observer posts it to
 * the list, so the scroll runs on the UI thread.
 */
package cn.belreren.lm.activity;

import app.resources.CartResIds;
import androidx.recyclerview.widget.RecyclerView;

import cn.belreren.cm.R;

final class CaseScrollRunnable implements Runnable {

    final CaseScrollTimerObserver observer;

    @Override
    public final void run() {
        ((RecyclerView) this.observer.owner.activity.findView(CartResIds.rv_case)).scrollBy(3, 0);
    }

    CaseScrollRunnable(CaseScrollTimerObserver caseScrollTimerObserver) {
        this.observer = caseScrollTimerObserver;
    }
}
