/*
 * On each emission of an Rx stream, writes the current clock time as hours and minutes into the
 * bind-time label. The emitted Long itself is not used.
 */
package cn.belreren.cm.activity;

import android.widget.TextView;

import app.base2.ViewIds;

import java.text.SimpleDateFormat;
import java.util.Calendar;

final class BindTimeConsumer<T> implements io.reactivex.functions.Consumer<Long> {
    final HomeActivity activity;

    @Override
    public final void accept(Long time) {
        TextView view = (TextView) activity.findView(ViewIds.tv_bind_time);
        // HH is the 24-hour field, so a quarter past two in the afternoon shows as "14:15".
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        Calendar instance = Calendar.getInstance();
        view.setText(format.format(instance.getTime()));
    }

    BindTimeConsumer(HomeActivity activity) {
        this.activity = activity;
    }
}
