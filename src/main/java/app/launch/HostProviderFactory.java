/*
 * Singleton factory for buildAll slot 23, whose entry carries a two-pair params map; each call
 * returns a new HostSource built from a decoded constant.
 */
package app.launch;

import app.catalog.HostSource;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class HostProviderFactory extends Lambda implements Function1 {
    public static final HostProviderFactory INSTANCE = new HostProviderFactory();

    public HostProviderFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object o1) {
        PlaylistRepository.Playlist playlist = (PlaylistRepository.Playlist) o1;
        StringDecoder.decode(-3003160841951179068L);
        // The playlist plays no part in the result, so every call gives an equivalent source.
        return new HostSource(StringDecoder.decode(-3003160854836080956L));
    }
}
