/*
 * Handles one field inside an object. When Helpers.matchesAt accepts the key, its string value is
 * read into the shared valueHolder, overwriting any earlier value; otherwise the value is skipped.
 * When several matching fields are walked, the last one read wins.
 */
package app.catalog;

import android.util.JsonReader;

import kotlin.jvm.internal.Intrinsics;
import app.player.Helpers;
import strings.StringDecoder;

public final class JsonStringFieldReader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.internal.Ref.ObjectRef<String> valueHolder;
    public final JsonReader reader;

    public JsonStringFieldReader(kotlin.jvm.internal.Ref.ObjectRef<String> valueHolder, JsonReader reader, String key) {
        super(1);
        this.valueHolder = valueHolder;
        this.reader = reader;
    }

    @Override
    public Object invoke(Object obj) {
        try {
            String str = (String) obj;
            if (Helpers.matchesAt(-3003207038619414844L, -3003207060094251324L, str)) {
                // nextString accepts a string or a number token, returning the number as text. It
                // throws IllegalStateException for an object, array, boolean or null, and that
                // exception leaves invoke through the catch below.
                this.valueHolder.element = this.reader.nextString();
            } else if (Intrinsics.areEqual(str, StringDecoder.decode(-3003207077274120508L))) {
                this.reader.skipValue();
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
