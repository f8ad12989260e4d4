/*
 * Reads one JSON object into a new CategoryModel. It opens the object, hands each field name to a
 * TitleFieldReader that fills the model's title, closes the object and returns the model. The
 * reader must sit at the object's opening brace when invoke runs, and each call builds a fresh
 * model.
 */
package app.vod.parse;

import android.util.JsonReader;

import app.json.JsonArrayHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CategoryReader extends Lambda implements Function0 {
    public CategoryReader(JsonReader jsonReader) {
        super(0);
        this.reader = jsonReader;
    }

    @Override
    public final Object invoke() {
        try {
            final VodParseResult.CategoryModel categoryModel = new VodParseResult.CategoryModel();
            this.reader.beginObject();
            JsonArrayHelper.forEachField(
                    this.reader,
                    new TitleFieldReader(
                            this.reader,
                            categoryModel
                    )
            );
            // endObject runs only after every field's value has been consumed, and it fails if the
            // reader is not at the closing brace.
            this.reader.endObject();
            return (VodParseResult.CategoryModel) categoryModel;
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
}
