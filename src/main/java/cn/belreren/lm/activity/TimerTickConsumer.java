package cn.belreren.lm.activity;

import d.a.d.g_2;

final class TimerTickConsumer<T> implements g_2<Long> {
    TimerTickConsumer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Long t) {
        MainActivity.goToNextScreen(activity);
    }

    final MainActivity activity;
}
