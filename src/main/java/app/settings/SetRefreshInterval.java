/*
 * Action for the timeShiftDisplayed item: reads the stored minutes as an int and writes them as
 * milliseconds into AppGlobals.refreshInterval.
 */
package app.settings;

import app.common.AppGlobals;
import kotlin.Unit;

/** Keeps {@code AppGlobals.refreshInterval} in sync. */
public final class SetRefreshInterval extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final SetRefreshInterval INSTANCE = new SetRefreshInterval();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003077669909492028L);
        long minutes = AppSettings2.timeShiftDisplayed.getInt(false);
        // Long arithmetic: -90 becomes -5400000 and 720 becomes 43200000.
        AppGlobals.refreshInterval = minutes * 60000L;
        return Unit.INSTANCE;
    }

    public SetRefreshInterval() {
        super(1);
    }
}
