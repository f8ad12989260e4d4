/*
 * Reads one media-source object into a new MediaSourceModel. UrlFieldReader fills its url field
 * and skips every other field. EpisodeFieldReader2 uses it for each element of an episode's files
 * array, so the reader must be at the element's opening brace. When the object has no url field,
 * this code never sets the model's url.
 */
package app.vod.parse;

import android.util.JsonReader;

import app.json.JsonArrayHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InfoReader extends Lambda implements Function0 {
    public InfoReader(JsonReader jsonReader) {
        super(0);
        this.reader = jsonReader;
    }

    @Override
    public final Object invoke() {
        try {
            final VodParseResult.MediaSourceModel mediaSourceModel = new VodParseResult.MediaSourceModel();
            this.reader.beginObject();
            JsonArrayHelper.forEachField(
                    this.reader,
                    new UrlFieldReader(
                            mediaSourceModel,
                            this.reader
                    )
            );
            this.reader.endObject();
            return (VodParseResult.MediaSourceModel) mediaSourceModel;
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
