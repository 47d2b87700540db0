/*
 * Calls callLoadUserInfo on the activity at each timer tick; the Long tick value itself is
 * ignored.
 */
package cn.belreren.cm.activity;

final class VersionPollConsumer<T> implements io.reactivex.functions.Consumer<Long> {
    final MainActivity activity;

    VersionPollConsumer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Long tick) {
        MainActivity.callLoadUserInfo(activity);
    }
}
