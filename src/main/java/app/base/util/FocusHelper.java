/*
 * Moves input focus to a view by making it focusable in touch mode just long enough to request
 * focus; a null view is ignored.
 */
package app.base.util;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FocusHelper {

    public static final FocusHelper INSTANCE = new FocusHelper();

    private FocusHelper() {
    }

    /**
     * 请求view焦点
     *
     * @param view    { View }
     * @param context { Context }
     */
    public final void requestViewFocus(View view, Context context) {
        // A null context throws here even though the method body never reads it.
        Intrinsics.checkParameterIsNotNull(context, "context");
        if (view != null) {
            // In touch mode a view only takes focus if focusableInTouchMode is on, so it is
            // enabled for the request and switched off right after.
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            view.setFocusableInTouchMode(false);
        }
    }
}
