/*
 * Singleton factory for buildAll slot 30; each call returns a new TokenUrlProvider built from a
 * decoded constant and ignores the playlist.
 */
package app.launch;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class NotesProviderFactory extends Lambda implements Function1 {
    public static final NotesProviderFactory INSTANCE = new NotesProviderFactory();

    public NotesProviderFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaylistRepository.Playlist playlist = (PlaylistRepository.Playlist) o;
        StringDecoder.decode(-3003161606455357756L);
        // A fresh provider is made per call, so no state carries over between entries.
        return new app.catalog.TokenUrlProvider(StringDecoder.decode(-3003161619340259644L));
    }
}
