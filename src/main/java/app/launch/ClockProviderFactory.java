package app.launch;

import app.catalog.ItemRow;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

/**
 * Source factory: builds a new ItemRow on each call. The playlist is only cast, never read.
 */
public final class ClockProviderFactory extends Lambda implements Function1 {
    public static final ClockProviderFactory INSTANCE = new ClockProviderFactory();

    public ClockProviderFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaylistRepository.Playlist playlist = (PlaylistRepository.Playlist) o;
        StringDecoder.decode(-3003162353779667260L);
        return new ItemRow();
    }
}
