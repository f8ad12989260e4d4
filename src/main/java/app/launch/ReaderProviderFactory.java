/*
 * Factory behind createWithKeys, and so behind buildAll slot 21 and buildExtra's first entry; each
 * call returns a new ReaderSource.
 */
package app.launch;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class ReaderProviderFactory extends Lambda implements Function1 {
    public static final ReaderProviderFactory INSTANCE = new ReaderProviderFactory();

    public ReaderProviderFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaylistRepository.Playlist playlist = (PlaylistRepository.Playlist) o;
        StringDecoder.decode(-3003162538463260988L);
        // The playlist is only cast; nothing from it reaches the source.
        return new app.catalog.ReaderSource();
    }
}
