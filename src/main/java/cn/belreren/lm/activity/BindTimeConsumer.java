/*
 * On each tick of a Long stream, shows the current local time in hours and minutes in the
 * bind-time TextView. The tick value itself is ignored.
 */
package cn.belreren.lm.activity;

import app.resources.CartResIds;
import android.widget.TextView;

import cn.belreren.cm.R;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Calendar;

final class BindTimeConsumer implements Consumer<Long> {
    BindTimeConsumer(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Long t) {
        TextView textView = (TextView) activity.findCachedView(CartResIds.tv_bind_time);
        // HH is the 24-hour field, so a quarter past three in the afternoon shows 15:15.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        Calendar instance = Calendar.getInstance();
        textView.setText(simpleDateFormat.format(instance.getTime()));
    }

    final HomeActivity activity;
}
