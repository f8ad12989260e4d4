/*
 * Singleton factory for buildAll slot 7, the entry with one alias; each call returns a new
 * UserPassProvider without reading the playlist.
 */
package app.launch;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class ThemeProviderFactory extends Lambda implements Function1 {
    public static final ThemeProviderFactory INSTANCE = new ThemeProviderFactory();

    public ThemeProviderFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaylistRepository.Playlist playlist = (PlaylistRepository.Playlist) o;
        StringDecoder.decode(-3003162340894765372L);
        // The cast throws ClassCastException for a non-Playlist argument.
        return new app.catalog.UserPassProvider();
    }
}
