/*
 * Updater for the Live entry, called in syncVisibility. The entry shows when the home Live item is
 * enabled and the liveTvEnabled setting is on, unless every active playlist is web-only.
 */
package app.launcher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.launch.PlaylistRepository;
import app.player.HomeFragment;
import app.settings.AppSettings2;

import java.util.List;

public final class LiveVisibilityCheck extends Lambda implements Function1 {
    public static final LiveVisibilityCheck INSTANCE = new LiveVisibilityCheck();

    @Override
    public Boolean invoke(Object o) {
        LauncherMenu.ItemView view = (LauncherMenu.ItemView) o;
        boolean visible = true;
        if (HomeFragment.MenuItem.Live.enabled && AppSettings2.liveTvEnabled.getBoolean(false)) {
            PlaylistRepository repository = PlaylistRepository.INSTANCE;
            // With no active playlists the entry stays visible, because the web-only check is
            // skipped.
            if (repository.hasActivePlaylists()) {
                List<PlaylistRepository.Playlist> playlists = repository.getPlaylists(true);
                // Hidden when every playlist is web-only
                boolean allWebOnly = true;
                // The loop stops at the first playlist that is not web-only. Example: playlists
                // [web, web] hide the entry, and [web, normal] keep it. An empty list hides it,
                // because allWebOnly stays true.
                for (PlaylistRepository.Playlist playlist : playlists) {
                    if (!playlist.isWebOnly()) {
                        allWebOnly = false;
                        break;
                    }
                }
                if (allWebOnly) {
                    visible = false;
                }
            }
        } else {
            visible = false;
        }
        return visible;
    }

    public LiveVisibilityCheck() {
        super(1);
    }
}
