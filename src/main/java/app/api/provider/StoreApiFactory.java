package app.api.provider;

import kotlin.d.b.k;

final class StoreApiFactory extends k<GsonInstance> implements kotlin.d.a.a_2<GsonInstance> {
    public static final StoreApiFactory INSTANCE = new StoreApiFactory();

    StoreApiFactory() {
        super(0);
    }

    /**
     * Builds a new GsonInstance on every call; nothing is cached here.
     */
    @Override
    public final GsonInstance invoke() {
        return new GsonInstance(null);
    }
}
