package common.module.base;

import cn.belreren.cm.R;

/** The base widgets' strings, by name. */
public final class StringRes {
    private StringRes() {
    }

    public static final int load_complete = R.string.load_complete;
}
