/*
 * Updater for the archive entry, called with its ItemView during LauncherMenu.syncVisibility. It
 * returns whether the entry should show and never changes the view.
 */
package app.launcher;

import app.core.LocaleHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.launch.PlaylistRepository;
import app.player.AppFlags;
import app.player.HomeFragment;
import app.settings.AppSettings2;

public final class ArchiveVisibility extends Lambda implements Function1 {
    public static final ArchiveVisibility INSTANCE = new ArchiveVisibility();

    @Override
    public Boolean invoke(Object o) {
        LauncherMenu.ItemView view = (LauncherMenu.ItemView) o;
        boolean visible = true;
        // All three gates must pass: the home Archive item is enabled, bit 2 of AppFlags.flags is
        // set, and the archiveEnabled setting is on.
        if (HomeFragment.MenuItem.Archive.enabled && (AppFlags.flags & 2) == 2
                && AppSettings2.archiveEnabled.getBoolean(false)) {
            // The child-mode setting is read once and stored in LocaleHelper.cachedRtl. Later
            // calls, here and in the other updaters, reuse that value.
            Boolean cached = LocaleHelper.cachedRtl;
            boolean parentalLock;
            if (cached != null) {
                parentalLock = cached;
            } else {
                parentalLock = AppSettings2.childModeEnabled.getBoolean(false);
                LocaleHelper.cachedRtl = parentalLock;
            }
            // Even with every gate open, child mode or the lack of an open playlist hides the
            // entry.
            if (parentalLock || !PlaylistRepository.INSTANCE.hasOpenPlaylist()) {
                visible = false;
            }
        } else {
            visible = false;
        }
        return visible;
    }

    public ArchiveVisibility() {
        super(1);
    }
}
