package common.module.base;

import cn.belreren.cm.R;

/** The base widgets' styles, by name. */
public final class StyleRes {
    private StyleRes() {
    }

    public static final int Dialog_FullScreen = R.style.Dialog_FullScreen;
}
