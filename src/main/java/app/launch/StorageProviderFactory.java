/*
 * Singleton factory for buildAll slot 4, the entry with one alias; each call returns a new
 * StorageSource and ignores the playlist.
 */
package app.launch;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class StorageProviderFactory extends Lambda implements Function1 {
    public static final StorageProviderFactory INSTANCE = new StorageProviderFactory();

    public StorageProviderFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaylistRepository.Playlist playlist = (PlaylistRepository.Playlist) o;
        StringDecoder.decode(-3003162096081629500L);
        // The factory keeps no state, so sources never share an instance.
        return new app.catalog.StorageSource();
    }
}
