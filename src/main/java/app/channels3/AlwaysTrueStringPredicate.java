/*
 * A one-argument function, shared through INSTANCE, that returns Boolean.TRUE for every argument.
 */
package app.channels3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class AlwaysTrueStringPredicate extends Lambda implements Function1 {
    public static final AlwaysTrueStringPredicate INSTANCE = new AlwaysTrueStringPredicate();

    public AlwaysTrueStringPredicate() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // The cast throws ClassCastException for a non-String argument, while null passes it and
        // still yields TRUE.
        String str = (String) obj;
        StringDecoder.decode(-3003251358386942268L);
        return Boolean.TRUE;
    }
}
