/*
 * Reads one JSON object from the reader into a new LazyValue, handling each key with
 * ItemFieldParser, and returns it.
 */
package app.catalog;

import android.util.JsonReader;

import app.json.JsonArrayHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ObjectParser extends Lambda<SeriesParser.LazyValue> implements Function0<SeriesParser.LazyValue> {
    public final JsonReader reader;

    public ObjectParser(JsonReader jsonReader) {
        super(0);
        this.reader = jsonReader;
    }

    @Override // Function0
    public SeriesParser.LazyValue invoke() {
        try {
            // beginObject must come first and endObject last; endObject moves the reader past the
            // closing brace for the next array element, and it throws if a field was left unread.
            this.reader.beginObject();
            SeriesParser.LazyValue lazyValue = new SeriesParser.LazyValue();
            JsonReader jsonReader = this.reader;
            JsonArrayHelper.readFields(jsonReader, new ItemFieldParser(lazyValue, jsonReader));
            this.reader.endObject();
            return lazyValue;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the reader without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
