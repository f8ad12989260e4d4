/*
 * Reads one JSON object from the shared reader into a new SeriesInfo, with JsonInfoFieldHandler
 * handling each field. It returns that object as the element value for JsonArrayHelper.readArray
 * in ReaderLoader. Reader errors propagate unwrapped through rethrow.
 */
package app.catalog;

import android.util.JsonReader;

import app.json.JsonArrayHelper;

public final class ReadObjectAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final JsonReader reader;
    public final SeriesParser parser;

    public ReadObjectAction(JsonReader reader, SeriesParser parser) {
        super(0);
        this.reader = reader;
        this.parser = parser;
    }

    @Override
    public Object invoke() {
        try {
            // beginObject and endObject bracket the field loop; endObject fails if the handler
            // left any value of this object unconsumed.
            this.reader.beginObject();
            SeriesParser.SeriesInfo series = new SeriesParser.SeriesInfo();
            JsonArrayHelper.INSTANCE.readObject(this.reader, new JsonInfoFieldHandler(series, this.reader, this.parser));
            this.reader.endObject();
            return series;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // Passes checked exceptions through unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
