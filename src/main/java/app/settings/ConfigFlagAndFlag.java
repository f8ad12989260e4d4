/*
 * Predicate that holds only when the shared favoritesEnabled default is on and the given state is
 * locked.
 */
package app.settings;

import app.settings.SettingsMenu.MenuDefaults;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConfigFlagAndFlag extends Lambda<Boolean> implements Function1<GuideState, Boolean> {
    public static final ConfigFlagAndFlag INSTANCE = new ConfigFlagAndFlag();

    public ConfigFlagAndFlag() {
        super(1);
    }

    @Override // Function1
    public final Boolean invoke(GuideState settingsState) {
        // The local only names the holder object; the flag is read from a static field, so the
        // result changes whenever that field does.
        MenuDefaults defaults = MenuDefaults.INSTANCE;
        return Boolean.valueOf(MenuDefaults.favoritesEnabled && settingsState.isLocked);
    }
}
