package lib.startup;

import android.content.Context;

/** Keeps the application context for the libraries that start with the app. */
public final class ContextInitializer {
    private static Context context;

    private ContextInitializer() {
    }

    public static void init(Context appContext) {
        context = appContext;
    }
}
