/*
 * An RxJava Action1 that logs each received Integer at info level under the tag "TAG", followed by
 * the hash code of a fixed string. One shared INSTANCE is built in the static initializer.
 */
package cn.belreren.cm.widget;

import android.util.Log;

import rx.functions.Action1;

final class LogIntegerAction<T> implements Action1<Integer> {
    public static final LogIntegerAction INSTANCE;

    @Override
    public final void call(Integer integer) {
        String tag = "TAG";
        Log.i(tag, String.valueOf(integer.intValue()) + "= " + "hello rx Android 4".hashCode());
    }

    LogIntegerAction() {
    }

    static {
        LogIntegerAction inspection = new LogIntegerAction<>();
        INSTANCE = inspection;
    }
}
