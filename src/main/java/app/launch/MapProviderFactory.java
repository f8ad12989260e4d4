/*
 * Singleton factory for buildAll slot 3, the entry with flags 128, params and aliases; each call
 * returns a new FeedSource.
 */
package app.launch;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class MapProviderFactory extends Lambda implements Function1 {
    public static final MapProviderFactory INSTANCE = new MapProviderFactory();

    public MapProviderFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaylistRepository.Playlist playlist = (PlaylistRepository.Playlist) o;
        StringDecoder.decode(-3003162083196727612L);
        // Nothing from the playlist reaches the source.
        return new app.catalog.FeedSource();
    }
}
