/*
 * Countdown tick for PayActivity. Each emitted value lowers expireSeconds by one and writes the
 * remainder to tv_cancel_time as hours, minutes and seconds.
 */
package cn.belreren.cm.activity;

import android.widget.TextView;

import app.base2.ViewIds;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

final class PayCountdownConsumer<T> implements Consumer<Long> {
    final PayActivity activity;

    @Override
    public final void accept(Long it)  {
        PayActivity current = this.activity;
        PayActivity.setExpireSeconds(current, PayActivity.getExpireSeconds(current) - 1);
        // For example, 3725 seconds gives 1 hour, then (3725 - 3600) / 60 = 2 minutes, then 3725 -
        // 3600 - 120 = 5 seconds.
        int hour = PayActivity.getExpireSeconds(this.activity) / 3600;
        int minute = (PayActivity.getExpireSeconds(this.activity) - hour * 3600) / 60;
        int second = PayActivity.getExpireSeconds(this.activity) - hour * 3600 - minute * 60;
        TextView cancelTimeView = (TextView) this.activity.findCachedView(ViewIds.tv_cancel_time);
        Intrinsics.checkExpressionValueIsNotNull(cancelTimeView, "tv_cancel_time");
        cancelTimeView.setText(hour + "小时" + minute + "分钟" + second + "秒");
    }

    PayCountdownConsumer(PayActivity activity) {
        this.activity = activity;
    }
}
