package cn.belreren.cm.activity;

import d.a.d.g_2;

/**
 * Swallows every error. It holds no state, so the shared INSTANCE can be reused.
 */
final class IgnoreErrorConsumer<T> implements g_2<Throwable> {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    @Override
    public final void accept(Throwable it) {
    }

    IgnoreErrorConsumer() {
    }
}
