/*
 * Process-wide holder for an Application, a BaseApplication and a Context, reached through the
 * single `instance`. BaseApplication.onCreate fills it, and getContext must only be called after
 * setContext.
 */
package cn.belreren.cm.sys;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class AppGlobals {

    private static BaseApplication app;
    private static Application application;
    /**
     * This field is public and static, so code can assign it directly and skip the null check in
     * setContext.
     */
    public static Context context;


    public static final AppGlobals instance = new AppGlobals();

    private AppGlobals() {

    }

    public final Context getContext() {
        Context current = context;
        // Fails like an uninitialized lateinit property when no context was set yet
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }

        return current;
    }

    public final void setContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        AppGlobals.context = context;
    }

    public final void setApplication(Application application) {
        AppGlobals.application = application;
    }

    public final void setApp(BaseApplication app) {
        AppGlobals.app = app;
    }
}
