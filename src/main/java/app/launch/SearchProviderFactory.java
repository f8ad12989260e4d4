/*
 * Singleton factory for buildAll slot 25; each call returns a new SearchSource built from a
 * decoded constant, and the playlist is only cast.
 */
package app.launch;

import app.catalog.SearchSource;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class SearchProviderFactory extends Lambda implements Function1 {
    public static final SearchProviderFactory INSTANCE = new SearchProviderFactory();

    public SearchProviderFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaylistRepository.Playlist playlist = (PlaylistRepository.Playlist) o;
        StringDecoder.decode(-3003161151188824380L);
        // ChannelProviderFactory builds the same type from another constant, so the two entries
        // differ only by that string.
        return new SearchSource(StringDecoder.decode(-3003161164073726268L));
    }
}
