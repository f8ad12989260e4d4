/*
 * Singleton one-argument function that casts its argument to EventPayload and does nothing else,
 * returning Unit. An argument of any other type throws ClassCastException, while null passes.
 */
package app.player;

import app.data.EventPayload;

public final class NoOpConsumer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final NoOpConsumer INSTANCE;

    @Override
    public Object invoke(Object object) {

        EventPayload payload = (EventPayload) object;
        return kotlin.Unit.INSTANCE;
    }

    public NoOpConsumer() {
        super(1);
    }

    static {
        INSTANCE = new NoOpConsumer();
    }
}
