package cn.belreren.cm.activity;

import cn.belreren.base.wedget.NotificationHelper;

/**
 * Error handler that only cancels the notification. The throwable is neither logged nor rethrown.
 */
final class DismissOnErrorConsumer<T> implements d.a.d.g_2<Throwable> {

    final NotificationHelper loadingDialog;

    DismissOnErrorConsumer(NotificationHelper loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    @Override
    public final void accept(Throwable e) {
        loadingDialog.cancel();
    }
}
