/*
 * Application start-up. onCreate publishes this instance and its application context through
 * AppGlobals, passes that context to ContextInitializer, opens the preferences, configures the
 * server and registers the install receiver. The context must be stored before
 * ContextInitializer.init reads it back through getContext, which throws when nothing is set.
 */
package cn.belreren.cm.sys;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.ref.WeakReference;
import java.util.Stack;

import app.receiver.InstallReceiver;
import kotlin.jvm.internal.Intrinsics;
import lib.startup.ContextInitializer;

public final class BaseApplication extends app.base.BaseApplication {

    private boolean initialized;
    private SharedPreferences preferences;

    private final void init() {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the preference file.
        preferences = this.getSharedPreferences("shoptv_info", 0);
        AppGlobals.instance.setApplication((Application) this);
    }

    public final boolean isInitialized() {
        return initialized;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // init() below sets the application field again, this time to this instance, so the object
        // created here is replaced before onCreate returns.
        AppGlobals.instance.setApplication(new Application());
        AppGlobals.instance.setApp(this);
        AppGlobals globals = AppGlobals.instance;
        Context applicationContext = this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        globals.setContext(applicationContext);

        ContextInitializer.init(AppGlobals.instance.getContext());
        this.init();
        // The server setting (system property cm.server) replaces the default address.
        initConfig(System.getProperty("cm.server", ServerUrls.instance.getUrls().get(6)), "", "");
        // The self-update's downloads send the install broadcast through the local manager.
        LocalBroadcastManager.getInstance(this).registerReceiver(new InstallReceiver(this),
                new IntentFilter(getPackageName() + ".INSTALL_BROADCAST"));
    }

    private final Stack<WeakReference<Activity>> activityStack = new Stack<>();
}
