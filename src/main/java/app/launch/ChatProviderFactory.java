package app.launch;

import functions.Function1;
import runtime.LambdaBase;
import strings.StringDecoder;

/**
 * Source factory: builds a new XtreamProvider on each call. The playlist is only cast, never read.
 */
public final class ChatProviderFactory extends LambdaBase implements Function1 {
    public static final ChatProviderFactory INSTANCE = new ChatProviderFactory();

    public ChatProviderFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaylistRepository.Playlist playlist = (PlaylistRepository.Playlist) o;
        StringDecoder.decode(-3003160743166931260L);
        return new app.catalog.XtreamProvider();
    }
}
