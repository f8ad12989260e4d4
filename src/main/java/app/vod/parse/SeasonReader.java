/*
 * Builds one SeriesModel per season object. It opens the object, feeds each field to
 * SeasonFieldReader, which sets number, name and the episode list, then closes the object and
 * returns the model. invoke expects the reader at an object's opening brace, and the
 * VodParseResult is only passed on.
 */
package app.vod.parse;

import android.util.JsonReader;

import app.json.JsonArrayHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SeasonReader extends Lambda implements Function0 {

    public SeasonReader(JsonReader jsonReader, VodParseResult channel) {
        super(0);
        this.reader = jsonReader;
        this.parser = channel;
    }

    @Override
    public final Object invoke() {
        try {
            final VodParseResult.SeriesModel seriesModel = new VodParseResult.SeriesModel();
            this.reader.beginObject();
            JsonArrayHelper.forEachField(
                    this.reader,
                    new SeasonFieldReader(
                            this.reader,
                            seriesModel,
                            this.parser
                    )
            );
            this.reader.endObject();
            return (VodParseResult.SeriesModel) seriesModel;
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
