/*
 * Callback of the AUTO_NUMBER_FAVORITES toggle: stores the setting's boolean in the static
 * SettingsCache.autoNumberFavorites, updating that shared copy each time the callback runs.
 */
package app.settings;

import app.core.SettingsCache;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SetFlagF extends Lambda implements Function1 {
    public static final SetFlagF INSTANCE = new SetFlagF();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        SettingsCache.autoNumberFavorites = AppSettings2.AUTO_NUMBER_FAVORITES.getBoolean(false);
        return Unit.INSTANCE;
    }

    public SetFlagF() {
        super(1);
    }
}
