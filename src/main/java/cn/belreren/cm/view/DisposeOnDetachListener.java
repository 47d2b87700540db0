/*
 * Disposes the given ProgressObserver when the view it listens on is detached from its window, so
 * the subscription ends with the view; attaching does nothing.
 */
package cn.belreren.cm.view;

import android.view.View;

public final class DisposeOnDetachListener implements View.OnAttachStateChangeListener {
    DisposeOnDetachListener(final ProgressObserver observer) {
        this.disposable = observer;
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        this.disposable.dispose();
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    final ProgressObserver disposable;
}
