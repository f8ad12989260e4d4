/*
 * Function of a GuideState that returns the same decoded string for every state. It is shared
 * through INSTANCE, and its Object overload casts the argument to GuideState first.
 */
package app.launch;

import app.settings.GuideState;
import strings.StringDecoder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NameProvider extends Lambda implements Function1 {
    public static final NameProvider INSTANCE = new NameProvider();

    public NameProvider() {
        super(1);
    }

    public final String invoke(GuideState state) {
        StringDecoder.decode(-3003152956391223612L);
        return StringDecoder.decode(-3003152969276125500L);
    }

    @Override
    public Object invoke(Object state) {
        return this.invoke((GuideState) state);
    }
}
