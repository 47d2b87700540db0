package cn.belreren.lm.activity;

import io.reactivex.functions.Consumer;

final class TimerTickConsumer<T> implements Consumer<Long> {
    TimerTickConsumer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Long t) {
        MainActivity.goToNextScreen(activity);
    }

    final MainActivity activity;
}
