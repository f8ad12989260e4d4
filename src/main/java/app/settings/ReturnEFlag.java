/*
 * Predicate of the top-level extended-settings group before the left/right-as-page-down item:
 * passes GuideState.hasUpperBound through unchanged, with no negation.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReturnEFlag extends Lambda implements Function1 {
    public static final ReturnEFlag INSTANCE = new ReturnEFlag();

    @Override
    public Object invoke(Object obj) {
        return ((GuideState) obj).hasUpperBound;
    }

    public ReturnEFlag() {
        super(1);
    }
}
