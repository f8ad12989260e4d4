package app.launch;

import app.catalog.XcSource;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Source factory of the Xtream Codes providers: a new XcSource per playlist, whose channels are
 * the server's playlist of the account (XcUriProvider) and whose catalogue is the server's API.
 */
public final class XcSourceFactory extends Lambda<BaseSource> implements Function1<PlaylistRepository.Playlist, BaseSource> {
    public static final XcSourceFactory INSTANCE = new XcSourceFactory();

    public XcSourceFactory() {
        super(1);
    }

    @Override
    public BaseSource invoke(PlaylistRepository.Playlist playlist) {
        return new XcSource(new XcUriProvider(playlist));
    }
}
