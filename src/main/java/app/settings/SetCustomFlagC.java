/*
 * Callback of the FAVORITES_ON_TOP toggle: reads the stored boolean and writes it to the static
 * SettingsCache.favoritesOnTop, so code reading that field sees the current setting.
 */
package app.settings;

import app.core.SettingsCache;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SetCustomFlagC extends Lambda implements Function1 {
    public static final SetCustomFlagC INSTANCE = new SetCustomFlagC();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        SettingsCache.favoritesOnTop = AppSettings2.FAVORITES_ON_TOP.getBoolean(false);
        return Unit.INSTANCE;
    }

    public SetCustomFlagC() {
        super(1);
    }
}
