/*
 * Zero-argument Kotlin function whose shared INSTANCE creates a new GsonInstance on every invoke
 * call.
 */
package app.api.provider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StoreApiFactory extends Lambda<GsonInstance> implements Function0<GsonInstance> {
    public static final StoreApiFactory INSTANCE = new StoreApiFactory();

    StoreApiFactory() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    public final GsonInstance invoke() {
        return new GsonInstance();
    }
}
