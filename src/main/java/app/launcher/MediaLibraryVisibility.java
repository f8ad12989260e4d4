/*
 * Updater for the media library entry. It returns true when the home VOD item is enabled, bit 0x80
 * of AppFlags.flags is set, the vodEnabled setting is on, and child mode is off.
 */
package app.launcher;

import app.core.LocaleHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.player.AppFlags;
import app.player.HomeFragment;
import app.settings.AppSettings2;

public final class MediaLibraryVisibility extends Lambda implements Function1 {
    public static final MediaLibraryVisibility INSTANCE = new MediaLibraryVisibility();

    @Override
    public Boolean invoke(Object o) {
        LauncherMenu.ItemView view = (LauncherMenu.ItemView) o;
        boolean visible = true;
        if (HomeFragment.MenuItem.VOD.enabled && (AppFlags.flags & 0x80) == 128
                && AppSettings2.vodEnabled.getBoolean(false)) {
            // Child mode comes from LocaleHelper.cachedRtl when that is already set. Otherwise the
            // setting is read and stored there for the other updaters that read it.
            Boolean cached = LocaleHelper.cachedRtl;
            boolean parentalLock;
            if (cached != null) {
                parentalLock = cached;
            } else {
                parentalLock = AppSettings2.childModeEnabled.getBoolean(false);
                LocaleHelper.cachedRtl = parentalLock;
            }
            if (parentalLock) {
                visible = false;
            }
        } else {
            visible = false;
        }
        return visible;
    }

    public MediaLibraryVisibility() {
        super(1);
    }
}
