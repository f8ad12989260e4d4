/*
 * Stores one JSON object member into a playlist's attrs. Invoked with the member name, it reads
 * the next value as a string from the shared reader and puts it under that name, replacing any
 * earlier value.
 */
package app.launch;

import android.util.JsonReader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AttrReader extends Lambda implements Function1 {
    public final PlaylistRepository.Playlist playlist;
    public final JsonReader reader;

    @Override
    public Object invoke(Object k) {
        try {
            playlist.attrs.put((String) k, reader.nextString());
            return Unit.INSTANCE;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public AttrReader(PlaylistRepository.Playlist p, JsonReader r) {
        super(1);
        playlist = p;
        reader = r;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
