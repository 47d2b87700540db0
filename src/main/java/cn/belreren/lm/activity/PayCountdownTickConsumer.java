package cn.belreren.lm.activity;

import io.reactivex.functions.Consumer;

/**
 * Each tick polls the payment status; the tick value is unused.
 */
final class PayCountdownTickConsumer<T> implements Consumer<Long> {
    final PayActivity activity;

    @Override
    public final void accept(Long l) {
        PayActivity.checkPayStatus(this.activity);
    }

    PayCountdownTickConsumer(PayActivity payActivity) {
        this.activity = payActivity;
    }
}
