/*
 * Rx error consumer that only cancels the given notification so it does not stay shown. The
 * Throwable is ignored.
 */
package cn.belreren.cm.activity;

import cn.belreren.base.wedget.NotificationHelper;

final class ErrorDismissConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    final NotificationHelper dialog;

    @Override
    public final void accept(Throwable e) {
        dialog.cancel();
    }

    ErrorDismissConsumer(NotificationHelper dialog) {
        this.dialog = dialog;
    }
}
