package common.module.base;

import cn.belreren.cm.R;

/** The view ids of the base widgets' layouts, by name. */
public final class CommonResIds {
    private CommonResIds() {
    }

    public static final int iv_bad_network = R.id.iv_bad_network;
    public static final int tv_tip = R.id.tv_tip;
    public static final int pb_loading = R.id.pb_loading;
    public static final int tv_loading_text = R.id.tv_loading_text;
    public static final int rl_main_dialog = R.id.rl_main_dialog;
}
