/*
 * No-argument function that checks a stored setting, read as seconds and passed through
 * Helpers.addDeltaAlt(12, ...). Once that value falls behind the current time plus
 * AppGlobals.timeOffset, it writes a fresh timestamp to Analytics. Premium installs also schedule
 * ExpiryReset.
 */
package app.player;

import strings.StringDecoder;
import app.events.ChannelRepository;
import app.common.AppGlobals;
import app.analytics.Analytics;
import app.util.RandomUtils;
import app.util.AppUtils;

public final class ExpiryTimestampUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final AppBase application;

    @Override
    public Object invoke() {
        AppGlobals appGlobals = AppGlobals.INSTANCE;
        // A missing, blank or non-numeric setting counts as 0 seconds, so the comparison then
        // depends only on what addDeltaAlt adds.
        if (Helpers.addDeltaAlt(12, AppUtils.toIntOrDefault(AppUtils.trimToNull(ChannelRepository.settings.readSetting(StringDecoder.decode(-3003059326104170812L), null)), 0) * 1000L)
                < System.currentTimeMillis() + AppGlobals.timeOffset) {

            // Seconds since the epoch, shifted by timeOffset and truncated to int before being
            // stored as a string.
            String timestamp = (String.valueOf((int) ((System.currentTimeMillis() + AppGlobals.timeOffset) / 1000)));
            Analytics.INSTANCE.put(StringDecoder.decode(-3003059343284039996L), timestamp);
            // Only premium installs schedule ExpiryReset, after a delay.
            if (application.isPremium()) {
                appGlobals.launch(RandomUtils.minutes(2), ExpiryReset.INSTANCE);
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public ExpiryTimestampUpdater(AppBase application) {
        super(0);
        this.application = application;
    }
}
