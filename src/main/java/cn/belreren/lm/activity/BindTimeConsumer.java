package cn.belreren.lm.activity;

import android.widget.TextView;

import app.resources.CartResIds;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Calendar;

final class BindTimeConsumer<T> implements Consumer<Long> {
    BindTimeConsumer(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Long t) {
        TextView textView = (TextView) activity.findCachedView(CartResIds.tv_bind_time);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        Calendar instance = Calendar.getInstance();
        textView.setText(simpleDateFormat.format(instance.getTime()));
    }

    final HomeActivity activity;
}
