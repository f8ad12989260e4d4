/*
 * Singleton factory for buildAll slot 11, the entry with one alias; each call returns a new
 * VodSource named by a decoded constant, ignoring the playlist.
 */
package app.launch;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class ItemProviderFactory extends Lambda implements Function1 {
    public static final ItemProviderFactory INSTANCE = new ItemProviderFactory();

    public ItemProviderFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaylistRepository.Playlist playlist = (PlaylistRepository.Playlist) o;
        StringDecoder.decode(-3003160408159482172L);
        // CacheProviderFactory passes identical arguments, so the two sources are built the same
        // way.
        return new app.catalog.VodSource(StringDecoder.decode(-3003160421044384060L), null, null, null, false, null,
                62);
    }
}
