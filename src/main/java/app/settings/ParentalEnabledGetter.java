/*
 * Predicate that mirrors the static parentalEnabled flag in MenuDefaults; MenuItems uses it for
 * the external-app entry.
 */
package app.settings;

import app.settings.SettingsMenu.MenuDefaults;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ParentalEnabledGetter extends Lambda<Boolean> implements Function1<GuideState, Boolean> {
    public static final ParentalEnabledGetter INSTANCE = new ParentalEnabledGetter();

    public ParentalEnabledGetter() {
        super(1);
    }

    @Override // Function1
    public final Boolean invoke(GuideState settingsState) {
        // The local only names the holder object; the value comes from a static field read at call
        // time.
        MenuDefaults defaults = MenuDefaults.INSTANCE;
        return Boolean.valueOf(MenuDefaults.parentalEnabled);
    }
}
