/*
 * Error callback for an RxJava stream. It cancels the given NotificationHelper and ignores the
 * Throwable itself, so nothing is logged or shown.
 */
package cn.belreren.cm.activity;

import cn.belreren.base.wedget.NotificationHelper;

final class DismissOnErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {

    final NotificationHelper loadingDialog;

    DismissOnErrorConsumer(NotificationHelper loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    @Override
    public final void accept(Throwable e) {
        loadingDialog.cancel();
    }
}
