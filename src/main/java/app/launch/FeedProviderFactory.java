/*
 * Singleton factory for buildAll slot 0; each call returns a new FeedListSource and never reads
 * the playlist it casts.
 */
package app.launch;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class FeedProviderFactory extends Lambda implements Function1 {
    public static final FeedProviderFactory INSTANCE = new FeedProviderFactory();

    public FeedProviderFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaylistRepository.Playlist playlist = (PlaylistRepository.Playlist) o;
        StringDecoder.decode(-3003160369504776508L);
        // Each call builds a fresh source, since the factory holds no fields.
        return new app.catalog.FeedListSource();
    }
}
