/*
 * Singleton factory for buildAll slot 6; each call wraps the given playlist in a new
 * SupportUriBuilder inside a new SourceBase.
 */
package app.launch;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class ProxyProviderFactory extends Lambda implements Function1 {
    public static final ProxyProviderFactory INSTANCE = new ProxyProviderFactory();

    public ProxyProviderFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaylistRepository.Playlist playlist = (PlaylistRepository.Playlist) o;
        StringDecoder.decode(-3003162332304830780L);
        // The builder receives the playlist, so each source is bound to the playlist it was
        // created for.
        return new app.catalog.SourceBase(null, null, null, null, new SupportUriBuilder(playlist), 15);
    }
}
