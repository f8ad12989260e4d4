/*
 * Action for the cacheMinutes item: turns the stored minute count into milliseconds in
 * AppGlobals.timeOffset, which DeviceInfoSummary adds to the current time.
 */
package app.settings;

import app.common.AppGlobals;
import kotlin.Unit;

/** Keeps {@code AppGlobals.timeOffset} in sync. */
public final class SetUpdateInterval extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final SetUpdateInterval INSTANCE = new SetUpdateInterval();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003077090088907068L);
        long minutes = AppSettings2.cacheMinutes.getInt(false);
        // A choice of 30 stores 1800000, and -720 stores -43200000.
        AppGlobals.timeOffset = minutes * 60000L;
        return Unit.INSTANCE;
    }

    public SetUpdateInterval() {
        super(1);
    }
}
