package app.launch;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

/**
 * Source factory: builds a new CatalogProvider on each call. The playlist is only cast, never
 * read.
 */
public final class ListProviderFactory extends Lambda implements Function1 {
    public static final ListProviderFactory INSTANCE = new ListProviderFactory();

    public ListProviderFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaylistRepository.Playlist playlist = (PlaylistRepository.Playlist) o;
        StringDecoder.decode(-3003160395274580284L);
        return new app.catalog.CatalogProvider();
    }
}
