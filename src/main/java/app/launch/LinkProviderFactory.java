/*
 * Singleton factory for buildAll slot 14, the entry with one alias; each call returns a new
 * GrouplessSource without reading the playlist.
 */
package app.launch;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class LinkProviderFactory extends Lambda implements Function1 {
    public static final LinkProviderFactory INSTANCE = new LinkProviderFactory();

    public LinkProviderFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaylistRepository.Playlist playlist = (PlaylistRepository.Playlist) o;
        StringDecoder.decode(-3003160592843075900L);
        // The factory has no fields, so every call yields an independent source.
        return new app.catalog.GrouplessSource();
    }
}
