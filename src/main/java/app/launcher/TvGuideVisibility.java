/*
 * Updater for the TV guide entry. It returns true only when the home TvGuide item is enabled, bit
 * 2 of AppFlags.flags is set and the tvGuideEnabled setting is on; it never changes the view.
 */
package app.launcher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.player.AppFlags;
import app.player.HomeFragment;
import app.settings.AppSettings2;

public final class TvGuideVisibility extends Lambda implements Function1 {
    public static final TvGuideVisibility INSTANCE = new TvGuideVisibility();

    @Override
    public Boolean invoke(Object o) {
        LauncherMenu.ItemView view = (LauncherMenu.ItemView) o;
        return HomeFragment.MenuItem.TvGuide.enabled &&
            (AppFlags.flags & 2) == 2 &&
            AppSettings2.tvGuideEnabled.getBoolean(false);
    }

    public TvGuideVisibility() {
        super(1);
    }
}
