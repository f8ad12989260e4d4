/*
 * Condition for the first settings item: true when neither CacheHolder.premium nor enabledB is
 * set, the same case in which StartupSettingsAction proceeds instead of returning early.
 */
package app.settings;

import app.player.CacheHolder;

public final class NotDebugFlag extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final NotDebugFlag INSTANCE = new NotDebugFlag();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003077459456094524L);
        boolean isPaidOrDebug = CacheHolder.premium || CacheHolder.enabledB;
        return !isPaidOrDebug;
    }

    public NotDebugFlag() {
        super(1);
    }
}
