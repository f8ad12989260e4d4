/*
 * Singleton factory for buildAll slot 17, the entry with one alias; each call returns a new
 * GroupingSource without reading the playlist.
 */
package app.launch;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class ImageProviderFactory extends Lambda implements Function1 {
    public static final ImageProviderFactory INSTANCE = new ImageProviderFactory();

    public ImageProviderFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaylistRepository.Playlist playlist = (PlaylistRepository.Playlist) o;
        StringDecoder.decode(-3003160631497781564L);
        // The factory keeps no state, so each source is independent.
        return new app.catalog.GroupingSource();
    }
}
