/*
 * Handles one key of a JSON object read through a shared JsonReader. When Helpers.matchesAt
 * accepts the key, its value is walked with JsonArrayHelper.readEach, and each element goes to a
 * JsonGroupEntryReader that reports to the callback. Any other key's value is skipped, so the
 * reader stays positioned at the next name.
 */
package app.catalog;

import android.util.JsonReader;

import java.util.List;
import java.util.Map;

import app.json.JsonArrayHelper;
import app.player.Helpers;

public final class JsonArrayItemReader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final JsonReader reader;
    /**
     * Receives a string and a list of string maps; this object passes it on unchanged to every
     * JsonGroupEntryReader it creates.
     */
    public final kotlin.jvm.functions.Function2<String, List<? extends Map<String, String>>, kotlin.Unit> callback;

    public JsonArrayItemReader(JsonReader reader, kotlin.jvm.functions.Function2<? super String, ? super List<? extends Map<String, String>>, kotlin.Unit> callback) {
        super(1);
        this.reader = reader;
        // The unchecked double cast only narrows the wildcard generic type, and the same callback
        // object is stored.
        this.callback = (kotlin.jvm.functions.Function2<String, List<? extends Map<String, String>>, kotlin.Unit>) (kotlin.jvm.functions.Function2) callback;
    }

    @Override
    public Object invoke(Object obj) {
        try {
            if (Helpers.matchesAt(-3003188368396579132L, -3003188389871415612L, (String) obj)) {
                JsonReader jsonReader = this.reader;
                JsonArrayHelper.readEach(jsonReader, new JsonGroupEntryReader(jsonReader, callback));
            } else {
                this.reader.skipValue();
            }
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
