/*
 * Handles each key while a JSON object is read. When the key matches a fixed name, the value is
 * read as an object through ReadMapAction, which passes the resulting map to the consumer. Every
 * other value is skipped so the reader lines up with the next key. Exceptions thrown by the reader
 * pass through rethrow unwrapped, checked ones included.
 */
package app.catalog;

import android.util.JsonReader;

import app.json.JsonArrayHelper;
import app.player.Helpers;

import java.util.Map;

public final class JsonKeyVisitor extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final JsonReader reader;
    public final kotlin.jvm.functions.Function1<Map<String, String>, kotlin.Unit> consumer;

    public JsonKeyVisitor(JsonReader jsonReader, kotlin.jvm.functions.Function1<? super Map<String, String>, kotlin.Unit> function1) {
        super(1);
        this.reader = jsonReader;
        this.consumer = (kotlin.jvm.functions.Function1<Map<String, String>, kotlin.Unit>) (kotlin.jvm.functions.Function1) function1;
    }

    @Override
    public Object invoke(Object obj) {
        try {
            String value = (String) obj;
            if (Helpers.matchesAt(-3003188089223704892L, -3003188110698541372L, value)) {
                JsonArrayHelper.readObject(reader, new ReadMapAction(reader, consumer));
            } else {
                reader.skipValue();
            }
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
