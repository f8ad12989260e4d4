package app.launch;

import app.catalog.PlaylistProvider;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Source factory: builds a new PlaylistProvider on each call. The playlist is not read.
 */
public final class ExtraSourceFactory extends Lambda<BaseSource> implements Function1<PlaylistRepository.Playlist, BaseSource> {
    public static final ExtraSourceFactory INSTANCE = new ExtraSourceFactory();

    public ExtraSourceFactory() {
        super(1);
    }

    @Override
    public BaseSource invoke(PlaylistRepository.Playlist playlist) {
        return new PlaylistProvider();
    }
}
