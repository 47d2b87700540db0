package c.a.a;

import android.content.Context;
import android.util.Log;

import cn.belreren.base.image.MyGlideModule;

import com.bumptech.glide.integration.okhttp3.OkHttpLibraryGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * Registers the app's Glide module together with the OkHttp library module.
 */
final class b_2 extends a_2 {
    private final MyGlideModule a = new MyGlideModule();

    b_2() {
        // These log lines appear only when Glide's DEBUG logging is enabled.
        if (Log.isLoggable("Glide", Log.DEBUG)) {
            Log.d("Glide", "Discovered AppGlideModule from annotation: cn.belreren.base.image.MyGlideModule");
            Log.d("Glide", "Discovered LibraryGlideModule from annotation: com.bumptech.glide.integration.okhttp3.OkHttpLibraryGlideModule");
        }
    }

    @Override
    public void a(Context context, f_2 builder) {
        a.a(context, builder);
    }

    @Override
    public void a(Context context, e_2 glide, k registry) {
        // The library module registers first, so the app module's registrations are applied after
        // it.
        new OkHttpLibraryGlideModule().a(context, glide, registry);
        a.a(context, glide, registry);
    }

    @Override
    public boolean a() {
        return a.a();
    }

    @Override
    c_2 c() {
        return new c_2();
    }

    /**
     * Always an empty set; no module classes are listed here.
     */
    @Override
    public Set<Class<?>> b() {
        return Collections.emptySet();
    }
}
