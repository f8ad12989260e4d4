/*
 * Singleton factory for buildAll slot 5; each call returns a new SearchSource built from a decoded
 * constant, and the playlist is only cast.
 */
package app.launch;

import app.catalog.SearchSource;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class ChannelProviderFactory extends Lambda implements Function1 {
    public static final ChannelProviderFactory INSTANCE = new ChannelProviderFactory();

    public ChannelProviderFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaylistRepository.Playlist playlist = (PlaylistRepository.Playlist) o;
        StringDecoder.decode(-3003162108966531388L);
        // SearchProviderFactory builds the same type from a different constant, so the two entries
        // differ only by that string.
        return new SearchSource(StringDecoder.decode(-3003162121851433276L));
    }
}
