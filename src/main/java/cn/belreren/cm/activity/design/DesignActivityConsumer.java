package cn.belreren.cm.activity.design;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

/**
 * Ignores the received value and shows the owning activity's loading dialog.
 */
final class DesignActivityConsumer implements Consumer<Disposable> {
    final DesignActivity activity;

    @Override
    public final void accept(Disposable it) {
        // Shows the loading dialog while the upload runs.
        DesignActivity.getLoadingDialog(this.activity).call();
    }

    DesignActivityConsumer(DesignActivity activity) {
        this.activity = activity;
    }
}
