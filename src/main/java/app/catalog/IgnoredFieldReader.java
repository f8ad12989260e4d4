/*
 * Consumes the value of one JSON object field, given its key, and returns Unit. It is a
 * one-argument callback that stores nothing, so every field passed to it is skipped and the shared
 * JsonReader moves on to the next name.
 */
package app.catalog;

import android.util.JsonReader;

public final class IgnoredFieldReader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final JsonReader reader;

    public IgnoredFieldReader(JsonReader jsonReader, String path) {
        super(1);
        this.reader = jsonReader;
    }

    @Override
    public Object invoke(Object obj) {
        try {
            String key = (String) obj;
            switch (key) {
                case "added":
                case "category_id":
                case "container_extension":
                case "custom_sid":
                case "direct_source":
                case "name":
                case "stream_id":
                    this.reader.skipValue();
                    break;
                default:
                    this.reader.skipValue();
                    break;
            }
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any exception from the reader, including a checked IOException, leaves invoke
            // unchanged and unwrapped, since Function1.invoke cannot declare it.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
