/*
 * Singleton factory for buildAll slot 15, the entry with one alias; each call returns a new
 * SessionSource without reading the playlist.
 */
package app.launch;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class SessionProviderFactory extends Lambda implements Function1 {
    public static final SessionProviderFactory INSTANCE = new SessionProviderFactory();

    public SessionProviderFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaylistRepository.Playlist playlist = (PlaylistRepository.Playlist) o;
        StringDecoder.decode(-3003160605727977788L);
        // The factory keeps no state, so each source is independent.
        return new app.catalog.SessionSource();
    }
}
