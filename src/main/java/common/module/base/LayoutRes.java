/*
 * Re-exports three layout ids from cn.belreren.cm.R as constants, so base widget code can refer to
 * them here.
 */
package common.module.base;

import cn.belreren.cm.R;

/** The base widgets' layouts, by name. */
public final class LayoutRes {
    private LayoutRes() {
    }

    public static final int layout_blank = R.layout.layout_blank;
    public static final int layout_loading_more = R.layout.layout_loading_more;
    public static final int layout_loading = R.layout.layout_loading;
}
