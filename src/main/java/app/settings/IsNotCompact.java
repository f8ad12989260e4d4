/*
 * A predicate that returns the inverse of state.isLocked as a boxed Boolean; GuideSettings passes
 * it with the auto-unfold row.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IsNotCompact extends Lambda implements Function1 {

    public static final IsNotCompact INSTANCE = new IsNotCompact();

    @Override
    public Object invoke(Object input) {
        GuideState state = (GuideState)input;
        return state.isLocked ^ true;
    }

    public IsNotCompact() {
        super(1);
    }

}
