/*
 * On each emitted value it asks PayActivity to request the payment status again; the value itself
 * is ignored.
 */
package cn.belreren.cm.activity;

import io.reactivex.functions.Consumer;

final class PayPollConsumer<T> implements Consumer<Long> {
    final PayActivity activity;

    @Override
    public final void accept(Long it)  {
        PayActivity.callRequestPayStatus(this.activity);
    }

    PayPollConsumer(PayActivity activity) {
        this.activity = activity;
    }
}
