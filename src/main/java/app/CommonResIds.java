package app;

import cn.belreren.cm.R;

/** The view ids of the shared loading and busy layouts, by name. */
public final class CommonResIds {
    private CommonResIds() {
    }

    public static final int iv_sys_busy = R.id.iv_sys_busy;
    public static final int pb_base_loading = R.id.pb_base_loading;
    public static final int tv_base_loading_text = R.id.tv_base_loading_text;
    public static final int tv_sys_busy = R.id.tv_sys_busy;
    public static final int tv_tip = R.id.tv_tip;
}
