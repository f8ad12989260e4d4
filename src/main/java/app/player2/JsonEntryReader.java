/*
 * Takes a JSON member name, reads that member's value as a string from the shared JsonReader and
 * stores it in the map under that name. applyHttpHeaders hands it to JsonArrayHelper.readObject to
 * turn a braced header spec into request headers. A failing read leaves the map unchanged, and the
 * exception propagates out of invoke.
 */
package app.player2;

import android.util.JsonReader;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class JsonEntryReader extends Lambda implements Function1 {
    public final Map<String, String> map;
    public final JsonReader reader;

    public JsonEntryReader(Map<String, String> map, JsonReader reader) {
        super(1);
        this.map = map;
        this.reader = reader;
    }

    @Override
    public Object invoke(Object key) {
        try {
            String name = (String) key;
            map.put(name, reader.nextString());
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
