package app.base.util;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * No-argument factory. Every invoke builds a new GsonInstance with a null argument.
 */
final class ObjectCreator extends Lambda<GsonInstance> implements Function0<GsonInstance> {

    public static final ObjectCreator INSTANCE = new ObjectCreator();

    @Override
    public final GsonInstance invoke() {
        return new GsonInstance(null);
    }

    ObjectCreator() {
        super(0);
    }
}
