/*
 * Singleton factory for buildAll slot 28; each call wraps the given playlist in a new
 * ChannelUriBuilder inside a new SourceBase.
 */
package app.launch;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class VideoProviderFactory extends Lambda implements Function1 {
    public static final VideoProviderFactory INSTANCE = new VideoProviderFactory();

    public VideoProviderFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaylistRepository.Playlist playlist = (PlaylistRepository.Playlist) o;
        StringDecoder.decode(-3003161426066731324L);
        // The builder holds the playlist, so each source is tied to the playlist it was created
        // for.
        return new app.catalog.SourceBase(null, null, null, null, new ChannelUriBuilder(playlist), 15);
    }
}
