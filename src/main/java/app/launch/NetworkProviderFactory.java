/*
 * Singleton factory for buildAll slot 18, whose entry carries a two-pair params map; each call
 * returns a new HostSource built from a decoded constant.
 */
package app.launch;

import app.catalog.HostSource;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class NetworkProviderFactory extends Lambda implements Function1 {
    public static final NetworkProviderFactory INSTANCE = new NetworkProviderFactory();

    public NetworkProviderFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaylistRepository.Playlist playlist = (PlaylistRepository.Playlist) o;
        StringDecoder.decode(-3003160644382683452L);
        // Only this constant differs from the other HostSource factories, so each entry points its
        // source at its own value.
        return new HostSource(StringDecoder.decode(-3003160657267585340L));
    }
}
