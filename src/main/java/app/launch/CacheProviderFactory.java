/*
 * Singleton factory for buildExtra's second entry, which IsApi24CheckAlt gates; each call returns
 * a new VodSource named by a decoded constant, ignoring the playlist.
 */
package app.launch;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class CacheProviderFactory extends Lambda implements Function1 {
    public static final CacheProviderFactory INSTANCE = new CacheProviderFactory();

    public CacheProviderFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaylistRepository.Playlist playlist = (PlaylistRepository.Playlist) o;
        StringDecoder.decode(-3003162366664569148L);
        // The arguments match ItemProviderFactory's, so both factories produce sources built from
        // identical arguments.
        return new app.catalog.VodSource(StringDecoder.decode(-3003162379549471036L), null, null, null, false, null,
                62);
    }
}
