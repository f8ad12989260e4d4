/*
 * Predicate over a PlaybackController that is true only when downloads are enabled in
 * SettingsMenu.MenuDefaults, PlaylistRepository reports an open playlist, and the controller's own
 * playlist is non-empty.
 */
package app.player.menu;

import app.launch.PlaylistRepository;
import app.display.PlaybackController;
import app.settings.SettingsMenu;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HasStreamsEnabled extends Lambda implements Function1 {
    public static final HasStreamsEnabled INSTANCE = new HasStreamsEnabled();

    public HasStreamsEnabled() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaybackController playback = (PlaybackController) o;
        boolean z = false;
        if (SettingsMenu.MenuDefaults.downloadsEnabled) {
            if (PlaylistRepository.INSTANCE.hasOpenPlaylist()) {
                // Checked last, so an empty controller playlist gives false even when both global
                // checks pass.
                if (!playback.playlist.isEmpty()) {
                    z = true;
                }
            }
        }
        return z;
    }
}
