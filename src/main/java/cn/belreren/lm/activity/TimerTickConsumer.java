/*
 * On a timer tick, moves MainActivity on to its next screen; the tick value is not used.
 */
package cn.belreren.lm.activity;

import io.reactivex.functions.Consumer;

final class TimerTickConsumer implements Consumer<Long> {
    TimerTickConsumer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Long t) {
        activity.openNextScreen();
    }

    final MainActivity activity;
}
