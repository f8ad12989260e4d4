/*
 * Singleton factory for buildAll slot 20; each call returns a new XtreamProvider and reads nothing
 * from the playlist.
 */
package app.launch;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class ChatProviderFactory extends Lambda implements Function1 {
    public static final ChatProviderFactory INSTANCE = new ChatProviderFactory();

    public ChatProviderFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaylistRepository.Playlist playlist = (PlaylistRepository.Playlist) o;
        StringDecoder.decode(-3003160743166931260L);
        // The factory keeps no state, so sources never share an instance.
        return new app.catalog.XtreamProvider();
    }
}
