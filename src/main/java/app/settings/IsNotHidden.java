/*
 * A predicate that returns the inverse of state.isHidden as a boxed Boolean; GuideSettings passes
 * it with the guide position row.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IsNotHidden extends Lambda implements Function1 {

    public static final IsNotHidden INSTANCE = new IsNotHidden();

    @Override
    public Object invoke(Object input) {
        GuideState state = (GuideState)input;
        return state.isHidden ^ true;
    }

    public IsNotHidden() {
        super(1);
    }

}
