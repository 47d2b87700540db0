package cn.belreren.cm.activity;

import d.a.d.g_2;

final class PayPollConsumer<T> implements g_2<Long> {
    final PayActivity activity;

    @Override
    public final void accept(Long it)  {
        // The tick value is ignored; each emission triggers one pay-status request.
        PayActivity.callRequestPayStatus(this.activity);
    }

    PayPollConsumer(PayActivity activity) {
        this.activity = activity;
    }
}
