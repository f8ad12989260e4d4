/*
 * Same test as NotDisabledCheck, the negation of hasLowerBound, attached to the extended-settings
 * group in the channel-manager submenu.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NotDisabledCheck2 extends Lambda implements Function1 {
    public static final NotDisabledCheck2 INSTANCE = new NotDisabledCheck2();

    @Override
    public Object invoke(Object obj) {
        return !((GuideState) obj).hasLowerBound;
    }

    public NotDisabledCheck2() {
        super(1);
    }
}
