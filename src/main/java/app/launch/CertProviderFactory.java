/*
 * Singleton factory for buildAll slot 2, the entry with three keys and three alternate keys; each
 * call returns a new ArchiveProvider without reading the playlist.
 */
package app.launch;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class CertProviderFactory extends Lambda implements Function1 {
    public static final CertProviderFactory INSTANCE = new CertProviderFactory();

    public CertProviderFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // The cast fails with ClassCastException for a non-Playlist argument.
        PlaylistRepository.Playlist playlist = (PlaylistRepository.Playlist) o;
        StringDecoder.decode(-3003161593570455868L);
        return new app.catalog.ArchiveProvider();
    }
}
