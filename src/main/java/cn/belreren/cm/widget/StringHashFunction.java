package cn.belreren.cm.widget;

import rx.functions.Func1;

final class StringHashFunction<T, R> implements Func1<T, R> {
    public static final StringHashFunction INSTANCE;

    public final int hash(String text) {
        return text.hashCode();
    }

    @Override
    public Object call(Object value) {
        // The value must be a non-null String. Another type throws ClassCastException.
        return hash((String) value);
    }

    static {
        INSTANCE = new StringHashFunction<>();
    }
}
