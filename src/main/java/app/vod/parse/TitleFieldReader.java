/*
 * Handles one field of a category-model object. Only title is stored, read through c_2.b into the
 * CategoryModel, while id, count and every other name are skipped so the shared reader moves to
 * the next name. CategoryReader creates one for each object it reads.
 */
package app.vod.parse;

import android.support.v4.media.c_2;
import android.util.JsonReader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TitleFieldReader extends Lambda implements Function1 {
    public TitleFieldReader(JsonReader jsonReader, VodParseResult.CategoryModel categoryModel) {
        super(1);
        this.reader = jsonReader;
        this.target = categoryModel;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            String str = (String) obj;
            // The hash checks only pre-filter and equals decides the match, so id and count reach
            // the same skipValue as unmatched names, and only title is kept.
            int hashCode = str.hashCode();
            if (hashCode != 3355) {
                if (hashCode != 94851343) {
                    if (hashCode == 110371416 && str.equals("title")) {
                        this.target.title = c_2.b(this.reader);
                    } else {
                        this.reader.skipValue();
                    }
                } else if (str.equals("count")) {
                    this.reader.skipValue();
                } else {
                    this.reader.skipValue();
                }
            } else if (str.equals("id")) {
                this.reader.skipValue();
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

    public final JsonReader reader;
    public final VodParseResult.CategoryModel target;
}
