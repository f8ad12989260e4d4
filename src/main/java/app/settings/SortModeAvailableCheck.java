/*
 * True when hasLowerBound is false; otherwise it falls back to SHOW_CHANNEL_NUMBERS being 0 or
 * more, so hasLowerBound set with numbers at "-1" gives false.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SortModeAvailableCheck extends Lambda implements Function1 {
    public static final SortModeAvailableCheck INSTANCE = new SortModeAvailableCheck();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        return !it.hasLowerBound || AppSettings2.SHOW_CHANNEL_NUMBERS.getInt(false) >= 0;
    }

    public SortModeAvailableCheck() {
        super(1);
    }
}
