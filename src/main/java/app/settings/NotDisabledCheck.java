/*
 * Negates GuideState.hasLowerBound; serves as the predicate of the extended-settings group inside
 * the sort-order submenu of ChannelListSettings.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NotDisabledCheck extends Lambda implements Function1 {
    public static final NotDisabledCheck INSTANCE = new NotDisabledCheck();

    @Override
    public Object invoke(Object obj) {
        return !((GuideState) obj).hasLowerBound;
    }

    public NotDisabledCheck() {
        super(1);
    }
}
