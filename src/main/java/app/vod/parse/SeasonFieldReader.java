/*
 * Maps one field of a season object onto a VodParseResult.SeriesModel. The number field sets the
 * season number, name is read through c_2.b, and series is read as an array with one
 * EpisodeListReader per element, which gives the season's episode list. The id value is read and
 * dropped, while series_count, original_name and unknown names are skipped. SeasonReader creates
 * one per season object and passes the VodParseResult, which is forwarded to each
 * EpisodeListReader.
 */
package app.vod.parse;

import android.support.v4.media.c_2;
import android.util.JsonReader;

import app.json.JsonArrayHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SeasonFieldReader extends Lambda implements Function1 {
    public SeasonFieldReader(
            JsonReader jsonReader,
            VodParseResult.SeriesModel seriesModel,
            VodParseResult channel
    ) {
        super(1);
        this.reader = jsonReader;
        this.target = seriesModel;
        this.parser = channel;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            String str = (String) obj;
            switch (str) {
                case "number":
                    // SeriesTreeReader uses this number to label the season group and to stamp
                    // every episode record in that season.
                    this.target.number = this.reader.nextInt();
                    break;
                case "series": {
                    VodParseResult.SeriesModel seriesModel = this.target;
                    VodParseResult channel = this.parser;
                    JsonReader jsonReader = this.reader;
                    seriesModel.episodes = JsonArrayHelper.readArray(
                            jsonReader,
                            new EpisodeListReader(
                                    jsonReader,
                                    channel
                            )
                    );
                    break;
                }
                case "id":
                    // Unlike skipValue, nextString needs a string or number token, so an id that
                    // is an object, array, boolean or null throws IllegalStateException.
                    this.reader.nextString();
                    break;
                case "name":
                    this.target.name = c_2.b(this.reader);
                    break;
                case "series_count":
                    this.reader.skipValue();
                    break;
                case "original_name":
                    this.reader.skipValue();
                    break;
                default:
                    this.reader.skipValue();
                    break;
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
    public final VodParseResult.SeriesModel target;
    public final VodParseResult parser;
}
