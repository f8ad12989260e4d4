/*
 * Function that returns a new CatalogSource on every call and ignores the given playlist. The
 * Object overload casts its argument to PlaylistRepository.Playlist first.
 */
package app.launch;

import app.catalog.CatalogSource;
import strings.StringDecoder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SourceFactory extends Lambda implements Function1 {
    public static final SourceFactory INSTANCE = new SourceFactory();

    public SourceFactory() {
        super(1);
    }

    public final CatalogSource invoke(PlaylistRepository.Playlist playlist) {
        StringDecoder.decode(-3003160154756411708L);
        return new CatalogSource();
    }

    @Override
    public Object invoke(Object playlist) {
        return this.invoke((PlaylistRepository.Playlist) playlist);
    }
}
