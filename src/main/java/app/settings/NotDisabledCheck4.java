/*
 * Predicate of the section-description group right after GuideSettings: returns !hasLowerBound, so
 * a state with hasLowerBound set yields false.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NotDisabledCheck4 extends Lambda implements Function1 {
    public static final NotDisabledCheck4 INSTANCE = new NotDisabledCheck4();

    @Override
    public Object invoke(Object obj) {
        return !((GuideState) obj).hasLowerBound;
    }

    public NotDisabledCheck4() {
        super(1);
    }
}
