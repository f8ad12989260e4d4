/*
 * A one-argument function, shared through INSTANCE, that returns Unit without using its argument.
 * A non-String argument throws ClassCastException at the cast, while null passes.
 */
package app.channels3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import strings.StringDecoder;

public final class NoOpStringConsumer extends Lambda implements Function1 {
    public static final NoOpStringConsumer INSTANCE = new NoOpStringConsumer();

    public NoOpStringConsumer() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        StringDecoder.decode(-3003251371271844156L);
        return Unit.INSTANCE;
    }
}
