/*
 * Singleton factory for buildAll slot 29, the entry with four keys and alternate keys; each call
 * wraps the given playlist in a new ReportUriBuilder inside a new SourceBase.
 */
package app.launch;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class AudioProviderFactory extends Lambda implements Function1 {
    public static final AudioProviderFactory INSTANCE = new AudioProviderFactory();

    public AudioProviderFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaylistRepository.Playlist playlist = (PlaylistRepository.Playlist) o;
        StringDecoder.decode(-3003161584980521276L);
        // The playlist is passed on here, so each source's builder is tied to the playlist it was
        // made for.
        return new app.catalog.SourceBase(2, null, null, null, new ReportUriBuilder(playlist), 14);
    }
}
