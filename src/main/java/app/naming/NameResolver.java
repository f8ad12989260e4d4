package app.naming;

import android.net.Uri;

import app.launch.PlaylistRepository;
import app.util.AppUtils;

/**
 * Names a new playlist: after the host of its URL when one is given, else after its provider (or
 * its current name), with " 2", " 3", ... added while another playlist already has that name.
 */
public final class NameResolver {
    public static final NameResolver INSTANCE = new NameResolver();

    public final String resolveName(PlaylistRepository.Playlist playlist, String url) {
        String base = null;
        if (url != null) {
            base = AppUtils.trimToNull(Uri.parse(url).getHost());
            if (base == null) {
                base = AppUtils.trimToNull(Uri.parse(url).getLastPathSegment());
            }
        }
        if (base == null) {
            base = playlist.getProvider() != null ? playlist.getProvider().getTitle() : playlist.name;
        }
        String name = base;
        for (int n = 2; isTaken(playlist, name); n++) {
            name = base + " " + n;
        }
        return name;
    }

    private static boolean isTaken(PlaylistRepository.Playlist playlist, String name) {
        for (PlaylistRepository.Playlist other : PlaylistRepository.INSTANCE.getPlaylists(false)) {
            if (other.id != playlist.id && name.equals(other.name)) {
                return true;
            }
        }
        return false;
    }
}
