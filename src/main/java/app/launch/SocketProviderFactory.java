/*
 * Singleton factory for buildAll slot 13; each call returns a new FlussonicProvider without
 * reading the playlist it casts.
 */
package app.launch;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class SocketProviderFactory extends Lambda implements Function1 {
    public static final SocketProviderFactory INSTANCE = new SocketProviderFactory();

    public SocketProviderFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaylistRepository.Playlist playlist = (PlaylistRepository.Playlist) o;
        StringDecoder.decode(-3003160579958174012L);
        // The factory has no fields, so every call yields an independent source.
        return new app.catalog.FlussonicProvider();
    }
}
