/*
 * Singleton factory for buildAll slot 32; each call wraps the given playlist in a new
 * FeedbackUriBuilder inside a new SourceBase.
 */
package app.launch;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class MapsProviderFactory extends Lambda implements Function1 {
    public static final MapsProviderFactory INSTANCE = new MapsProviderFactory();

    public MapsProviderFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaylistRepository.Playlist playlist = (PlaylistRepository.Playlist) o;
        StringDecoder.decode(-3003161829793657148L);
        // The builder receives the playlist, so each source is tied to the playlist it was made
        // for.
        return new app.catalog.SourceBase(null, null, null, null, new FeedbackUriBuilder(playlist), 15);
    }
}
