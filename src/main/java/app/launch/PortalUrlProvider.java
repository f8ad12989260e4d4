package app.launch;

import app.util.AppUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The portal address of a playlist: its url, without the "portal::" mark that a generic playlist
 * carries when it names a portal. Null for a playlist without a url.
 */
public final class PortalUrlProvider extends Lambda<String> implements Function1<PlaylistRepository.Playlist, String> {
    public static final PortalUrlProvider INSTANCE = new PortalUrlProvider();

    public PortalUrlProvider() {
        super(1);
    }

    @Override
    public String invoke(PlaylistRepository.Playlist playlist) {
        String url = AppUtils.trimToNull(playlist.url);
        return url != null && url.startsWith("portal::") ? AppUtils.trimToNull(url.substring(8)) : url;
    }
}
