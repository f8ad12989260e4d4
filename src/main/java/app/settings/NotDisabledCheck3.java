/*
 * Predicate of the categories group in ChannelListSettings: true when the GuideState's
 * hasLowerBound is false, and false when it is true.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NotDisabledCheck3 extends Lambda implements Function1 {
    public static final NotDisabledCheck3 INSTANCE = new NotDisabledCheck3();

    @Override
    public Object invoke(Object obj) {
        return !((GuideState) obj).hasLowerBound;
    }

    public NotDisabledCheck3() {
        super(1);
    }
}
