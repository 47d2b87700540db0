/*
 * Joins the app's Glide module and the OkHttp library module into one Glide module. Options come
 * only from the app module. Components are registered by the OkHttp module first and then by the
 * app module, so the app's registrations run second. Manifest parsing follows the app module's
 * setting.
 */
package com.bumptech.glide;

import android.content.Context;
import android.util.Log;

import cn.belreren.base.image.MyGlideModule;

import com.bumptech.glide.integration.okhttp3.OkHttpLibraryGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * Registers the app's Glide module together with the OkHttp library module.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * One instance serves the options, the component registration and the manifest-parsing check,
     * so all three see the same module.
     */
    private final MyGlideModule appGlideModule = new MyGlideModule();

    GeneratedAppGlideModuleImpl(Context context) {
        // Logs only when the Glide tag is loggable at debug level; the context is not used.
        if (Log.isLoggable("Glide", Log.DEBUG)) {
            Log.d("Glide", "Discovered AppGlideModule from annotation: cn.belreren.base.image.MyGlideModule");
            Log.d("Glide", "Discovered LibraryGlideModule from annotation: com.bumptech.glide.integration.okhttp3.OkHttpLibraryGlideModule");
        }
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // A new OkHttp module is built on each call, before the app module registers.
        new OkHttpLibraryGlideModule().registerComponents(context, glide, registry);
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        // A new factory is returned on each call.
        return new GeneratedRequestManagerFactory();
    }

    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }
}
