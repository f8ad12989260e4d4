/*
 * Updater for the Settings entry. Its visibility follows HomeFragment.MenuItem.Settings.enabled
 * alone, and it never modifies the view.
 */
package app.launcher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.player.HomeFragment;

public final class SettingsUpdater extends Lambda implements Function1 {
    public static final SettingsUpdater INSTANCE = new SettingsUpdater();

    @Override
    public Boolean invoke(Object o) {
        LauncherMenu.ItemView view = (LauncherMenu.ItemView) o;
        return HomeFragment.MenuItem.Settings.enabled;
    }

    public SettingsUpdater() {
        super(1);
    }
}
