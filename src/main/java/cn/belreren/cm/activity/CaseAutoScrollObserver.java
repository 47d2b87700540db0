/*
 * Receives the interval ticks set up by ScreenDataObserver and, on each tick, queues a
 * CaseScrollRunnable on the rv_case list so it moves sideways; errors and completion are ignored,
 * so scrolling simply stops.
 */
package cn.belreren.cm.activity;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.ViewIds;
import io.reactivex.observers.DisposableObserver;

/**
 * 自动滚动
 */
public final class CaseAutoScrollObserver extends DisposableObserver<Long> {
    @Override
    public void onNext(Long aLong) {
        ((RecyclerView) dataObserver.activity.findCachedView(ViewIds.rv_case)).post(new CaseScrollRunnable(this));
    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onComplete() {

    }

    CaseAutoScrollObserver(ScreenDataObserver screenDataObserver) {
        this.dataObserver = screenDataObserver;
    }

    final ScreenDataObserver dataObserver;
}
