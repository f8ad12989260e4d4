package app.launch;

import functions.Function1;
import runtime.LambdaBase;
import strings.StringDecoder;

/**
 * Source factory: builds a new FlussonicProvider on each call. The playlist is only cast, never
 * read.
 */
public final class SocketProviderFactory extends LambdaBase implements Function1 {
    public static final SocketProviderFactory INSTANCE = new SocketProviderFactory();

    public SocketProviderFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaylistRepository.Playlist playlist = (PlaylistRepository.Playlist) o;
        StringDecoder.decode(-3003160579958174012L);
        return new app.catalog.FlussonicProvider();
    }
}
