/*
 * Updater for the Search entry. It returns true only when downloadsEnabled is set, the home Search
 * item is enabled, active playlists exist, child mode is off and parentalLevel is not negative.
 */
package app.launcher;

import app.core.LocaleHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.launch.PlaylistRepository;
import app.player.HomeFragment;
import app.settings.AppSettings2;
import app.settings.SettingsMenu;

public final class SearchVisibility extends Lambda implements Function1 {
    public static final SearchVisibility INSTANCE = new SearchVisibility();

    @Override
    public Boolean invoke(Object o) {
        LauncherMenu.ItemView view = (LauncherMenu.ItemView) o;
        boolean visible = true;
        if (SettingsMenu.MenuDefaults.downloadsEnabled && HomeFragment.MenuItem.Search.enabled
                && PlaylistRepository.INSTANCE.hasActivePlaylists()) {
            // Child mode is read from the LocaleHelper.cachedRtl value shared with the other
            // updaters, which is filled on first use.
            Boolean cached = LocaleHelper.cachedRtl;
            boolean parentalLock;
            if (cached != null) {
                parentalLock = cached;
            } else {
                parentalLock = AppSettings2.childModeEnabled.getBoolean(false);
                LocaleHelper.cachedRtl = parentalLock;
            }
            // Example: a parentalLevel of -1 hides the entry, and 0 keeps it.
            if (parentalLock || AppSettings2.parentalLevel.getInt(false) < 0) {
                visible = false;
            }
        } else {
            visible = false;
        }
        return visible;
    }

    public SearchVisibility() {
        super(1);
    }
}
