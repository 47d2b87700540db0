/*
 * Exposes GsonInstance creation as a Kotlin Function0 through the shared INSTANCE, for code that
 * takes a no-argument function.
 */
package app.base.util;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * No-argument factory. Every invoke builds a new GsonInstance.
 */
final class ObjectCreator extends Lambda<GsonInstance> implements Function0<GsonInstance> {

    public static final ObjectCreator INSTANCE = new ObjectCreator();

    @Override
    public final GsonInstance invoke() {
        return new GsonInstance();
    }

    ObjectCreator() {
        // An arity of 0 matches the Function0 interface.
        super(0);
    }
}
