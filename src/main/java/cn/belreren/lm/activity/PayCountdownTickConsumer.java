/*
 * Asks the pay screen to query the payment status each time its source emits; the emitted value is
 * ignored.
 */
package cn.belreren.lm.activity;

import io.reactivex.functions.Consumer;

final class PayCountdownTickConsumer implements Consumer<Long> {
    final PayActivity activity;

    @Override
    public final void accept(Long l) {
        this.activity.queryPayStatus();
    }

    PayCountdownTickConsumer(PayActivity payActivity) {
        this.activity = payActivity;
    }
}
