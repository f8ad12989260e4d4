/*
 * Singleton factory for buildAll slot 16, whose entry carries a two-pair params map; each call
 * returns a new HostSource built from a decoded constant.
 */
package app.launch;

import app.catalog.HostSource;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class KeyProviderFactory extends Lambda implements Function1 {
    public static final KeyProviderFactory INSTANCE = new KeyProviderFactory();

    public KeyProviderFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaylistRepository.Playlist playlist = (PlaylistRepository.Playlist) o;
        StringDecoder.decode(-3003160618612879676L);
        // Only the constant given to HostSource distinguishes this from the other HostSource
        // factories.
        return new HostSource(StringDecoder.decode(-3003211986421739836L));
    }
}
