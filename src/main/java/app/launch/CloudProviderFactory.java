/*
 * Singleton factory for buildAll slot 22, whose entry carries a two-pair params map; each call
 * returns a new HostSource built from a decoded constant.
 */
package app.launch;

import app.catalog.HostSource;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class CloudProviderFactory extends Lambda implements Function1 {
    public static final CloudProviderFactory INSTANCE = new CloudProviderFactory();

    public CloudProviderFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaylistRepository.Playlist playlist = (PlaylistRepository.Playlist) o;
        StringDecoder.decode(-3003160756051833148L);
        // HostProviderFactory, KeyProviderFactory and NetworkProviderFactory build the same type,
        // each from its own constant.
        return new HostSource(StringDecoder.decode(-3003160768936735036L));
    }
}
