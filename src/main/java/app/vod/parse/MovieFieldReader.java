/*
 * Maps one field of a movie's info object onto a VodListParser.RawVideoInfo. Scalars are read
 * straight from the shared JsonReader: duration, ttl, year and added with nextInt, trailer and
 * backdrop through AppUtils.trimToNull, and poster, rating, bg and plot with c_2.b. Array fields
 * go through JsonArrayHelper.readArray with one element reader each: StringValueReader for cast,
 * GenreReader for genre, DirectorReader for director and CountryReader for country. The adult
 * field is read with JsonArrayHelper.readBoolean. Each branch consumes one value and unknown names
 * are skipped, which keeps the reader on the next field name.
 */
package app.vod.parse;

import android.support.v4.media.c_2;
import android.util.JsonReader;

import app.json.JsonArrayHelper;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MovieFieldReader extends Lambda implements Function1 {

    public MovieFieldReader(VodListParser.RawVideoInfo rawVideoInfo, JsonReader jsonReader) {
        super(1);
        this.target = rawVideoInfo;
        this.reader = jsonReader;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            String str = (String) obj;
            switch (str) {
                case "duration":
                    // nextInt also accepts a quoted integer such as "120". A fractional value like
                    // 120.5, or a number outside the int range, throws NumberFormatException,
                    // which propagates out of invoke through rethrow.
                    this.target.duration = this.reader.nextInt();
                    break;
                case "trailer":
                    // nextString takes a string or number token, and a JSON null here throws
                    // IllegalStateException before trimToNull is reached.
                    this.target.trailer = AppUtils.trimToNull(this.reader.nextString());
                    break;
                case "poster":
                    this.target.poster = c_2.b(this.reader);
                    break;
                case "rating":
                    this.target.rating = c_2.b(this.reader);
                    break;
                case "bg":
                    this.target.background = c_2.b(this.reader);
                    break;
                case "ttl":
                    this.target.ttl = this.reader.nextInt();
                    break;
                case "cast": {
                    VodListParser.RawVideoInfo info = this.target;
                    JsonReader jsonReader = this.reader;
                    // The same reader is passed both to readArray and to the element reader, so
                    // both advance one shared cursor through the array.
                    info.cast = JsonArrayHelper.readArray(
                            jsonReader,
                            new StringValueReader(
                                    jsonReader
                            )
                    );
                    break;
                }
                case "plot":
                    this.target.plot = c_2.b(this.reader);
                    break;
                case "year":
                    this.target.year = this.reader.nextInt();
                    break;
                case "added":
                    this.target.added = this.reader.nextInt();
                    break;
                case "adult": {
                    VodListParser.RawVideoInfo info = this.target;
                    info.adult = JsonArrayHelper.readBoolean(this.reader);
                    break;
                }
                case "genre": {
                    VodListParser.RawVideoInfo info = this.target;
                    JsonReader jsonReader3 = this.reader;
                    info.genres = JsonArrayHelper.readArray(
                            jsonReader3,
                            new GenreReader(
                                    jsonReader3
                            )
                    );
                    break;
                }
                case "director": {
                    VodListParser.RawVideoInfo info = this.target;
                    JsonReader jsonReader1 = this.reader;
                    info.directors = JsonArrayHelper.readArray(
                            jsonReader1,
                            new DirectorReader(
                                    jsonReader1
                            )
                    );
                    break;
                }
                case "country": {
                    VodListParser.RawVideoInfo info = this.target;
                    JsonReader jsonReader2 = this.reader;
                    info.countries = JsonArrayHelper.readArray(
                            jsonReader2,
                            new CountryReader(
                                    jsonReader2
                            )
                    );
                    break;
                }
                case "backdrop":
                    this.target.backdrop = AppUtils.trimToNull(this.reader.nextString());
                    break;
                default:
                    // skipValue consumes whole nested values as well, so an unknown array or
                    // object field does not throw.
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

    public final VodListParser.RawVideoInfo target;
    public final JsonReader reader;
}
