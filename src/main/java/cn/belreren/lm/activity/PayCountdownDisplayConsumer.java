package cn.belreren.lm.activity;

import android.widget.TextView;

import app.core.shop.R;
import io.reactivex.functions.Consumer;

/**
 * Counts the pay deadline down by one second per tick and shows it as hours, minutes and seconds.
 */
final class PayCountdownDisplayConsumer<T> implements Consumer<Long> {
    final PayActivity activity;

    @Override
    public final void accept(Long l) {
        PayActivity payActivity = this.activity;
        // Decrement first, so the first display already shows one second less.
        PayActivity.setCountdownSeconds(payActivity, PayActivity.getCountdownSeconds(payActivity) - 1);
        // Example: 3725 seconds gives 1 hour, (3725 - 3600) / 60 = 2 minutes and 3725 - 3600 - 120
        // = 5 seconds.
        int hours = PayActivity.getCountdownSeconds(this.activity) / 3600;
        int remaining = PayActivity.getCountdownSeconds(this.activity);
        int hourSeconds = hours * 3600;
        int minutes = (remaining - hourSeconds) / 60;
        int seconds = PayActivity.getCountdownSeconds(this.activity) - hourSeconds - minutes * 60;
        TextView textView = (TextView) this.activity.findCachedViewById(R.id.tv_cancel_time);
        textView.setText(hours + "小时" + minutes + "分钟" + seconds + "秒");
    }

    PayCountdownDisplayConsumer(PayActivity payActivity) {
        this.activity = payActivity;
    }
}
