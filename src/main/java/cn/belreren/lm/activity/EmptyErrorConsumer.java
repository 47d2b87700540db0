/*
 * A shared, stateless onError handler that ignores every Throwable, so RxJava never raises
 * OnErrorNotImplementedException.
 */
package cn.belreren.lm.activity;

import io.reactivex.functions.Consumer;

final class EmptyErrorConsumer implements Consumer<Throwable> {
    public static final EmptyErrorConsumer INSTANCE = new EmptyErrorConsumer();

    @Override
    public final void accept(Throwable th) {
        // Errors are deliberately ignored.
    }
}
