/*
 * Each emitted Long only triggers a redraw of the progress view; the value itself is ignored, and
 * error handling is left to DialogErrorObserver.
 */
package cn.belreren.cm.view;

import android.content.Context;

import app.dialog.DialogErrorObserver;

public final class ProgressObserver extends DialogErrorObserver<Long> {

    final TaoProgressView progressView;

    ProgressObserver(TaoProgressView view, Context context) {
        super(context);
        this.progressView = view ;
    }

    @Override
    public void onNext(Long value) {
        progressView.invalidate();
    }
}
