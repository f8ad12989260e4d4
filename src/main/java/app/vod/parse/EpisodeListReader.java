/*
 * Builds one SeasonModel per episode object. It opens the object, lets EpisodeFieldReader2 fill
 * number, name and files from each field, closes the object and returns the model.
 * SeasonFieldReader supplies it as the element reader for a season's series array, so invoke runs
 * once per element with the reader at that element's opening brace.
 */
package app.vod.parse;

import android.util.JsonReader;

import app.json.JsonArrayHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EpisodeListReader extends Lambda implements Function0 {
    public EpisodeListReader(JsonReader jsonReader, VodParseResult channel) {
        super(0);
        this.reader = jsonReader;
        this.parser = channel;
    }

    @Override
    public final Object invoke() {
        try {
            // A new model is made on each call, so episodes never share fields.
            final VodParseResult.SeasonModel seasonModel = new VodParseResult.SeasonModel();
            this.reader.beginObject();
            JsonArrayHelper.forEachField(
                    this.reader,
                    new EpisodeFieldReader2(
                            this.reader,
                            seasonModel,
                            this.parser
                    )

            );
            this.reader.endObject();
            return (VodParseResult.SeasonModel) seasonModel;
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
    public final VodParseResult parser;
}
