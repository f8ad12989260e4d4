/*
 * Predicate that mirrors the static playerEnabled flag in MenuDefaults; it is attached to the
 * studio mode toggle.
 */
package app.settings;

import app.settings.SettingsMenu.MenuDefaults;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlayerEnabledGetter extends Lambda<Boolean> implements Function1<GuideState, Boolean> {
    public static final PlayerEnabledGetter INSTANCE = new PlayerEnabledGetter();

    public PlayerEnabledGetter() {
        super(1);
    }

    @Override // Function1
    public final Boolean invoke(GuideState settingsState) {
        // The local only names the holder object; the flag is read from a static field on each
        // call.
        MenuDefaults defaults = MenuDefaults.INSTANCE;
        return Boolean.valueOf(MenuDefaults.playerEnabled);
    }
}
