/*
 * Updater for the Studio entry. The entry shows only when MenuDefaults.studioEnabled is set, child
 * mode is off, and every check in the inner condition passes.
 */
package app.launcher;

import app.core.LocaleHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.launch.PlaylistRepository;
import app.player.AppBase;
import app.player.AppFlags;
import app.settings.AppSettings2;
import app.settings.SettingsMenu;

public final class StudioVisibility extends Lambda implements Function1 {
    public static final StudioVisibility INSTANCE = new StudioVisibility();

    @Override
    public Boolean invoke(Object o) {
        LauncherMenu.ItemView view = (LauncherMenu.ItemView) o;
        boolean visible = true;
        if (SettingsMenu.MenuDefaults.studioEnabled) {
            Boolean cached = LocaleHelper.cachedRtl;
            boolean parentalLock;
            // The cached lock is shared with the other updaters that read
            // LocaleHelper.cachedRtl.
            if (cached != null) {
                parentalLock = cached;
            } else {
                parentalLock = AppSettings2.childModeEnabled.getBoolean(false);
                LocaleHelper.cachedRtl = parentalLock;
            }
            if (!parentalLock) {
                // Any one of these hides the entry: the app is not premium, bit 8 or bit 2 of
                // AppFlags.flags is clear, the studioEnabled setting is off, parentalLevel is
                // negative, or isSingleProviderOnly returns false.
                if (!AppBase.getInstance().isPremium() || (AppFlags.flags & 8) != 8 || (AppFlags.flags & 2) != 2
                        || !AppSettings2.studioEnabled.getBoolean(false)
                        || AppSettings2.parentalLevel.getInt(false) < 0
                        || !PlaylistRepository.INSTANCE.isSingleProviderOnly()) {
                    visible = false;
                }
            } else {
                visible = false;
            }
        } else {
            visible = false;
        }
        return visible;
    }

    public StudioVisibility() {
        super(1);
    }
}
