/*
 * Takes a JSON member name, reads that member's value as a string from the shared JsonReader and
 * stores it under that name in an insertion-ordered map. MediaSourceFactory uses it to collect key
 * id to key pairs for a local licence response, so the pairs keep their input order. A failing
 * read stores nothing.
 */
package app.player2;

import android.util.JsonReader;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class JsonKeyReader extends Lambda implements Function1 {
    public final LinkedHashMap<String, String> entries;
    public final JsonReader reader;

    public JsonKeyReader(LinkedHashMap<String, String> entries, JsonReader reader) {
        super(1);
        this.entries = entries;
        this.reader = reader;
    }

    @Override
    public Object invoke(Object key) {
        try {
            String name = (String) key;
            entries.put(name, reader.nextString());
            return Unit.INSTANCE;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions of the reader without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
