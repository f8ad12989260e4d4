/*
 * Callback of the LOCAL_CHANNEL_NUMBERS toggle: copies the stored boolean into the static
 * SettingsCache.localChannelNumbers so readers of the cache see the new value.
 */
package app.settings;

import app.core.SettingsCache;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SetFlagE extends Lambda implements Function1 {
    public static final SetFlagE INSTANCE = new SetFlagE();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        SettingsCache.localChannelNumbers = AppSettings2.LOCAL_CHANNEL_NUMBERS.getBoolean(false);
        return Unit.INSTANCE;
    }

    public SetFlagE() {
        super(1);
    }
}
