/*
 * Callback of the LIST_NO_COUNTRY toggle: reads the stored boolean and mirrors it into the static
 * SettingsCache.noCountryInList field, keeping that shared copy in step with the setting.
 */
package app.settings;

import app.core.SettingsCache;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SetFlagD extends Lambda implements Function1 {
    public static final SetFlagD INSTANCE = new SetFlagD();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        SettingsCache.noCountryInList = AppSettings2.LIST_NO_COUNTRY.getBoolean(false);
        return Unit.INSTANCE;
    }

    public SetFlagD() {
        super(1);
    }
}
