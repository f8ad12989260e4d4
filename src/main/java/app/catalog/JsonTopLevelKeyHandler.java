/*
 * Routes the top-level fields of a title-details JSON object. VodDetailsFieldReader reads the
 * "info" object field by field into a SeriesTarget, IgnoredFieldReader walks the "movie_data"
 * object, and any other field is skipped whole. Every call consumes one value, keeping the reader
 * at the next name.
 */
package app.catalog;

import android.util.JsonReader;
import app.json.JsonArrayHelper;

public final class JsonTopLevelKeyHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final JsonReader reader;
    public final SeriesParser.SeriesTarget movieTarget;
    /**
     * Passed to the VodDetailsFieldReader created for each "info" field.
     */
    public final SeriesParser parser;

    public JsonTopLevelKeyHandler(JsonReader reader, SeriesParser.SeriesTarget movieTarget, SeriesParser parser) {
        super(1);
        this.reader = reader;
        this.movieTarget = movieTarget;
        this.parser = parser;
    }

    /** The handler of one title's details, with a parser of its own. */
    public JsonTopLevelKeyHandler(JsonReader reader, SeriesParser.SeriesTarget movieTarget) {
        this(reader, movieTarget, new SeriesParser());
    }

    @Override
    public Object invoke(Object obj) {
        try {
            String key = (String) obj;

            // Intrinsics.areEqual accepts null, so a null key takes the skip branch instead of
            // throwing.
            if (kotlin.jvm.internal.Intrinsics.areEqual(key, "info")) {
                JsonArrayHelper.instance.readObject(this.reader, new VodDetailsFieldReader(this.movieTarget, this.reader, this.parser, key));
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(key, "movie_data")) {
                JsonArrayHelper.instance.readObject(this.reader, new IgnoredFieldReader(this.reader, key));
            } else {
                this.reader.skipValue();
            }

            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            // The reader's checked exceptions are passed on unwrapped.
            throw rethrow(thrown);
        }
    }

    // Lets checked reader exceptions pass through the unchecked invoke
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
