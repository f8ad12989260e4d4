package app.catalog;

import android.util.JsonReader;
import android.util.JsonToken;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.HashMap;

/**
 * Collects the scalar fields of a flat object into values, keyed by field name.
 */
public final class MapFieldReader extends Lambda<Unit> implements Function1<String, Unit> {
    public final JsonReader reader;
    public final HashMap<String, String> values;

    @Override
    public Unit invoke(String s) {
        try {
            // Array and null values are skipped and booleans are stored as text, since nextString
            // accepts only strings and numbers. A repeated field name overwrites the earlier value.
            JsonToken token = reader.peek();
            if (token == JsonToken.BEGIN_ARRAY || token == JsonToken.NULL)
                reader.skipValue();
            else if (token == JsonToken.BOOLEAN)
                values.put(s, String.valueOf(reader.nextBoolean()));
            else values.put(s, reader.nextString());
            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            // Lets checked exceptions from JsonReader leave invoke unchanged.
            throw rethrow(undeclared);
        }
    }

    public MapFieldReader(JsonReader jsonreader, HashMap<String, String> hashmap) {
        super(1);
        reader = jsonreader;
        values = hashmap;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
