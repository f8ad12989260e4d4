/*
 * Each call reads the guide-enabled setting afresh and returns it as the entry's availability, so
 * a change in settings takes effect on the next check.
 */
package app.player.menu;

import app.settings.AppSettings2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The guide entry follows the guide setting.
 */
public final class TvGuideAvailability extends Lambda implements Function1 {
    public static final TvGuideAvailability INSTANCE = new TvGuideAvailability();

    public TvGuideAvailability() {
        super(1);
    }

    @Override
    public Object invoke(Object playbackController) {
        return AppSettings2.tvGuideEnabled.getBoolean(false);
    }
}
