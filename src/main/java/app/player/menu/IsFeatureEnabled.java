/*
 * Predicate that ignores its argument and is true only when downloads are enabled in
 * SettingsMenu.MenuDefaults and PlaylistRepository has an open playlist; HasStreamsEnabled adds a
 * per-controller playlist check.
 */
package app.player.menu;

import app.launch.PlaylistRepository;
import app.settings.SettingsMenu;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IsFeatureEnabled extends Lambda implements Function1 {
    public static final IsFeatureEnabled INSTANCE = new IsFeatureEnabled();

    public IsFeatureEnabled() {
        super(1);
    }

    @Override
    public Object invoke(Object playback) {
        boolean z = false;
        if (SettingsMenu.MenuDefaults.downloadsEnabled) {
            if (PlaylistRepository.INSTANCE.hasOpenPlaylist()) {
                z = true;
            }
        }
        return z;
    }
}
