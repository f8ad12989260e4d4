/*
 * Fills a SeriesInfo from one JSON object, one field per call. invoke gets a field name the caller
 * has just read and consumes exactly the value that follows, either storing it or skipping it, so
 * the reader is left at the next name. Most strings are stored as read, while rating, year, title
 * and trailer are cleaned first and the backdrop goes through SeriesParser.readImage. Exceptions
 * from the reader leave invoke unchanged.
 */
package app.catalog;

import android.util.JsonReader;
import app.util.AppUtils;

public final class JsonInfoFieldHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Updated in place; a field missing from the JSON keeps its earlier value.
     */
    public final SeriesParser.SeriesInfo info;
    public final JsonReader reader;
    public final SeriesParser parser;

    public JsonInfoFieldHandler(SeriesParser.SeriesInfo info, JsonReader reader, SeriesParser parser) {
        super(1);
        this.info = info;
        this.reader = reader;
        this.parser = parser;
    }

    @Override
    public Object invoke(Object obj) {
        try {
            String key = (String) obj;
            // Every branch reads or skips exactly one value; without that step the reader would
            // still sit on a value when the caller expects the next name.
            switch (key) {
                case "release_date":
                case "releaseDate":
                    this.info.releaseDate = this.reader.nextString();
                    return kotlin.Unit.INSTANCE;
                case "rating": {
                    // A blank rating becomes null and is ignored.
                    String rating = AppUtils.trimToNull(this.reader.nextString());
                    if (rating != null) {
                        int firstChar = rating.charAt(0);
                        // Only values starting with a digit and shorter than 10 characters are used
                        if ((48 <= firstChar && firstChar < 58)) {
                            // So "8.1" is used, while "N/A" or a value of ten or more characters
                            // leaves the rating as it was.
                            if ((rating.length() < 10)) {
                                // The comma is turned into a dot first, so "7,5" becomes "7.5" and
                                // parses to 7.5; 0.0 is passed as the default for text that does
                                // not parse.
                                this.info.rating = AppUtils.parseDouble(kotlin.text.StringsKt.replace(rating, ',', '.', false), 0.0d);
                            }
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
                case "backdrop_path":
                    this.info.backdropPath = SeriesParser.readImage(this.parser, this.reader);
                    return kotlin.Unit.INSTANCE;
                case "series_id":
                    this.info.seriesId = this.reader.nextInt();
                    return kotlin.Unit.INSTANCE;
                case "last_modified":
                    this.info.lastModified = this.reader.nextString();
                    return kotlin.Unit.INSTANCE;
                case "num":
                    this.reader.skipValue();
                    return kotlin.Unit.INSTANCE;
                case "cast":
                    this.info.cast = this.reader.nextString();
                    return kotlin.Unit.INSTANCE;
                case "name":
                    this.info.name = this.reader.nextString();
                    return kotlin.Unit.INSTANCE;
                case "plot":
                    this.info.plot = this.reader.nextString();
                    return kotlin.Unit.INSTANCE;
                case "year": {
                    // The year comes as text: "2019" sets 2019, while "abc", "0" or a negative
                    // number leave the year unchanged.
                    Number year = kotlin.text.StringsKt.toIntOrNull(this.reader.nextString());
                    if (year != null) {
                        SeriesParser.SeriesInfo seriesInfo = this.info;
                        int yearValue = year.intValue();
                        if ((yearValue > 0)) {
                            seriesInfo.year = yearValue;
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
                case "cover":
                    this.info.cover = this.reader.nextString();
                    return kotlin.Unit.INSTANCE;
                case "genre":
                    this.info.genre = this.reader.nextString();
                    return kotlin.Unit.INSTANCE;
                case "title": {
                    SeriesParser.SeriesInfo seriesInfo2 = this.info;
                    // A non-blank title replaces name and a blank one keeps it; because fields are
                    // handled in stream order, a "name" field that follows "title" overwrites it.
                    String title = AppUtils.trimToNull(this.reader.nextString());
                    if (title == null) {
                        title = this.info.name;
                    }
                    seriesInfo2.name = title;
                    return kotlin.Unit.INSTANCE;
                }
                case "director":
                    this.info.director = this.reader.nextString();
                    return kotlin.Unit.INSTANCE;
                case "category_ids":
                case "episode_run_time":
                case "rating_5based":
                case "stream_type":
                    // Fields with no slot in SeriesInfo are consumed without being stored.
                    this.reader.skipValue();
                    return kotlin.Unit.INSTANCE;
                case "youtube_trailer":
                    this.info.youtubeTrailer = AppUtils.trimToNull(this.reader.nextString());
                    return kotlin.Unit.INSTANCE;
                case "category_id":
                    this.info.categoryId = this.reader.nextString();
                    return kotlin.Unit.INSTANCE;
            }
            // Any other key is skipped the same way.
            this.reader.skipValue();
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            // The thrown object, checked or not, is passed on as is, so callers see the reader's
            // IOException itself.
            throw rethrow(thrown);
        }
    }

    // Lets checked reader exceptions pass through the unchecked invoke
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
