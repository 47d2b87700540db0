package cn.belreren.base.image;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module. All of Glide's setup is the default; the app lists no Glide modules in
 * its manifest, so manifest parsing is off.
 */
@GlideModule
public final class MyGlideModule extends AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
