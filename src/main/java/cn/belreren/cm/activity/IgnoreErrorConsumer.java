/*
 * RxJava error consumer that drops every Throwable it receives; INSTANCE is a shared instance.
 */
package cn.belreren.cm.activity;

import io.reactivex.functions.Consumer;

final class IgnoreErrorConsumer<T> implements Consumer<Throwable> {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    @Override
    public final void accept(Throwable it) {
    }

    IgnoreErrorConsumer() {
    }
}
