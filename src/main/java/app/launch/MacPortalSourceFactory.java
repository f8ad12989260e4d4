package app.launch;

import app.catalog.VodSource;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Source factory of the portal providers (a login and password, or a MAC address as the login,
 * and portal:: playlists): a new portal source per playlist at the playlist's portal address.
 */
public final class MacPortalSourceFactory extends Lambda<BaseSource> implements Function1<PlaylistRepository.Playlist, BaseSource> {
    public static final MacPortalSourceFactory INSTANCE = new MacPortalSourceFactory();

    public MacPortalSourceFactory() {
        super(1);
    }

    @Override
    public BaseSource invoke(PlaylistRepository.Playlist playlist) {
        // Mask 61 keeps only the url provider; the catch-up guide stays on by default.
        return new VodSource(null, PortalUrlProvider.INSTANCE, null, null, false, null, 61);
    }
}
