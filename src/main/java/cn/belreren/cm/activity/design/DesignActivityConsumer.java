package cn.belreren.cm.activity.design;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

/**
 * Ignores the received value and only calls DesignActivity.getLoadingDialog for the owning
 * activity.
 */
final class DesignActivityConsumer<T> implements Consumer<c_2> {
    final DesignActivity activity;

    @Override
    public final void accept(c_2 it) {
        DesignActivity.getLoadingDialog(this.activity);
    }

    DesignActivityConsumer(DesignActivity activity) {
        this.activity = activity;
    }
}
