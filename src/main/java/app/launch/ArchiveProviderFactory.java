/*
 * Singleton factory that buildAll wires to its IsVersionSupportedCheck entry; each call returns a
 * new SourceBase around the shared DefaultUriProvider and never reads the playlist it casts.
 */
package app.launch;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class ArchiveProviderFactory extends Lambda implements Function1 {
    public static final ArchiveProviderFactory INSTANCE = new ArchiveProviderFactory();

    public ArchiveProviderFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // The cast throws ClassCastException for any argument that is not a Playlist.
        PlaylistRepository.Playlist playlist = (PlaylistRepository.Playlist) o;
        StringDecoder.decode(-3003161086764314940L);
        return new app.catalog.SourceBase(null, null, null, null, DefaultUriProvider.INSTANCE, 15);
    }
}
