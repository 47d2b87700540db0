/*
 * Receives the ticks of an RxJava interval and posts one scroll step to the case list for each
 * tick. The owning screen info observer gives it access to the activity's views. Errors and
 * completion are ignored.
 */
package cn.belreren.lm.activity;

import app.resources.CartResIds;
import androidx.recyclerview.widget.RecyclerView;

import cn.belreren.cm.R;

public final class CaseScrollTimerObserver extends io.reactivex.observers.DisposableObserver<Long> {
    final ScreenInfoObserver owner;

    CaseScrollTimerObserver(ScreenInfoObserver screenInfoObserver) {
        this.owner = screenInfoObserver;
    }

    @Override
    public void onNext(Long l) {
        ((RecyclerView) this.owner.activity.findView(CartResIds.rv_case)).post(new CaseScrollRunnable(this));
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
