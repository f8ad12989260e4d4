/*
 * Predicate that mirrors the static searchEnabled flag in MenuDefaults; MenuItems attaches it to
 * the Chromecast toggle.
 */
package app.settings;

import app.settings.SettingsMenu.MenuDefaults;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SearchEnabledGetter extends Lambda<Boolean> implements Function1<GuideState, Boolean> {
    public static final SearchEnabledGetter INSTANCE = new SearchEnabledGetter();

    public SearchEnabledGetter() {
        super(1);
    }

    @Override // Function1
    public final Boolean invoke(GuideState settingsState) {
        // The local only names the holder object; the flag is read from a static field at call
        // time.
        MenuDefaults defaults = MenuDefaults.INSTANCE;
        return Boolean.valueOf(MenuDefaults.searchEnabled);
    }
}
