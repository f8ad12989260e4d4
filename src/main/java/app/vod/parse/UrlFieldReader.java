/*
 * Stores the url field of a media-source object into a MediaSourceModel through c_2.b. Every other
 * field is skipped, which leaves the reader on the next name. InfoReader creates one per element
 * of the files array.
 */
package app.vod.parse;

import android.support.v4.media.c_2;
import android.util.JsonReader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UrlFieldReader extends Lambda implements Function1 {
    public UrlFieldReader(VodParseResult.MediaSourceModel mediaSourceModel, JsonReader jsonReader) {
        super(1);
        this.target = mediaSourceModel;
        this.reader = jsonReader;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            // areEqual compares strings by content and is null-safe. A repeated url field
            // overwrites the earlier value, and a null name is skipped.
            if (Intrinsics.areEqual((String) obj, "url")) {
                this.target.url = c_2.b(this.reader);
            } else {
                this.reader.skipValue();
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Passes checked reader exceptions through the lambda interface unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final VodParseResult.MediaSourceModel target;
    public final JsonReader reader;
}
