/*
 * On each tick it lowers the pay screen's countdown by one second and shows the remainder as
 * hours, minutes and seconds.
 */
package cn.belreren.lm.activity;

import android.widget.TextView;

import cn.belreren.cm.R;
import io.reactivex.functions.Consumer;

final class PayCountdownDisplayConsumer implements Consumer<Long> {
    final PayActivity activity;

    @Override
    public final void accept(Long l) {
        PayActivity payActivity = this.activity;
        payActivity.setCountdownSeconds(payActivity.getCountdownSeconds() - 1);
        // For example, a countdown of 3725 becomes 3724, which gives 1 hour, (3724 - 3600) / 60 =
        // 2 minutes and 124 - 120 = 4 seconds, shown as 1小时2分钟4秒.
        int hours = this.activity.getCountdownSeconds() / 3600;
        int remaining = this.activity.getCountdownSeconds();
        int hourSeconds = hours * 3600;
        int minutes = (remaining - hourSeconds) / 60;
        int seconds = this.activity.getCountdownSeconds() - hourSeconds - minutes * 60;
        TextView textView = (TextView) this.activity.findCachedViewById(R.id.tv_cancel_time);
        textView.setText(hours + "小时" + minutes + "分钟" + seconds + "秒");
    }

    PayCountdownDisplayConsumer(PayActivity payActivity) {
        this.activity = payActivity;
    }
}
