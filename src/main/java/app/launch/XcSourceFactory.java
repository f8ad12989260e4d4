package app.launch;

import app.catalog.SourceBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Source factory of the Xtream Codes providers: a new M3U source per playlist that reads the
 * server's playlist of the account (XcUriProvider).
 */
public final class XcSourceFactory extends Lambda<BaseSource> implements Function1<PlaylistRepository.Playlist, BaseSource> {
    public static final XcSourceFactory INSTANCE = new XcSourceFactory();

    public XcSourceFactory() {
        super(1);
    }

    @Override
    public BaseSource invoke(PlaylistRepository.Playlist playlist) {
        return new SourceBase(null, null, null, null, new XcUriProvider(playlist), 15);
    }
}
