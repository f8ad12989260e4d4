/*
 * Reads one field of a VOD details object into a SeriesTarget, with one branch per key. Text
 * fields are copied as read, some after trimming to null or dropping blank values. backdrop_path
 * is handed to SeriesParser.readImage. duration is parsed from an h:m:s or m:s string, while
 * duration_secs is taken as a plain count when it is positive. Unknown keys and the bitrate,
 * audio, video and tmdb_id keys are skipped.
 */
package app.catalog;

import android.util.JsonReader;

import app.util.AppUtils;

public final class VodDetailsFieldReader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SeriesParser.SeriesTarget target;
    public final JsonReader reader;
    public final SeriesParser parser;

    public VodDetailsFieldReader(SeriesParser.SeriesTarget seriesTarget, JsonReader jsonReader, SeriesParser seriesParser, String key) {
        super(1);
        this.target = seriesTarget;
        this.reader = jsonReader;
        this.parser = seriesParser;
    }

    @Override
    public Object invoke(Object obj) {
        try {
            String str = (String) obj;
            SeriesParser seriesParser = this.parser;
            SeriesParser.SeriesTarget seriesTarget = this.target;
            JsonReader jsonReader = this.reader;
            switch (str) {
                // actors and cast both write seriesTarget.cast, so whichever non-blank one comes
                // later in the object wins, and a blank value leaves the earlier one in place.
                case "actors":
                    String actors = jsonReader.nextString();
                    if (kotlin.text.StringsKt.isBlank(actors)) {
                        actors = null;
                    }
                    if (actors != null) {
                        seriesTarget.cast = actors;
                        break;
                    }
                    break;
                case "backdrop_path":
                    seriesTarget.backdropPath = SeriesParser.readImage(seriesParser, jsonReader);
                    break;
                case "bitrate":
                case "audio":
                case "video":
                case "tmdb_id":
                    // These values can be of any JSON type; skipValue consumes any kind, including
                    // nested objects and arrays.
                    jsonReader.skipValue();
                    break;
                case "cast":
                    String cast = jsonReader.nextString();
                    if (kotlin.text.StringsKt.isBlank(cast)) {
                        cast = null;
                    }
                    if (cast != null) {
                        seriesTarget.cast = cast;
                        break;
                    }
                    break;
                case "director":
                    // director, genre, plot and releasedate are stored exactly as read, including
                    // an empty string.
                    seriesTarget.director = jsonReader.nextString();
                    break;
                case "duration":
                    String durationText = jsonReader.nextString();
                    // Only text containing a colon is parsed, so a plain number here leaves
                    // durationSecs as it was.
                    if (!kotlin.text.StringsKt.contains(durationText, ':', false)) {
                        durationText = null;
                    }
                    String trimmedDuration = AppUtils.trimToNull(durationText);
                    if (trimmedDuration != null) {
                        // The part after the last colon counts as seconds.
                        int firstPart = AppUtils.toIntOrDefault(kotlin.text.StringsKt.substringAfterLast(trimmedDuration, ':', trimmedDuration), 0);
                        String rest = kotlin.text.StringsKt.substringBeforeLast(trimmedDuration, ':', trimmedDuration);
                        // For 1:30:15, rest is 1:30, giving 30*60 + 1*3600 + 15 = 5415. For 45:10,
                        // rest has no colon, so hours are 0 and the total is 45*60 + 10 = 2710.
                        int totalSecs = AppUtils.toIntOrDefault(kotlin.text.StringsKt.substringAfterLast(rest, ':', rest), 0) * 60 + (kotlin.text.StringsKt.contains(rest, ':', false) ? AppUtils.toIntOrDefault(kotlin.text.StringsKt.substringBefore(rest, ':', rest), 0) : 0) * 3600 + firstPart;
                        // A zero total, such as 0:00, leaves durationSecs unchanged.
                        if (totalSecs > 0) {
                            seriesTarget.durationSecs = totalSecs;
                            break;
                        }
                    }
                    break;
                case "duration_secs":
                    // The value is read with nextString, which also accepts a number token, so
                    // both 5400 and "5400" give 5400.
                    Integer durationSecs = AppUtils.toIntOrDefault(jsonReader.nextString(), 0);
                    // Zero or negative counts are ignored, so an earlier duration stays.
                    if (durationSecs.intValue() <= 0) {
                        durationSecs = null;
                    }
                    if (durationSecs != null) {
                        seriesTarget.durationSecs = durationSecs.intValue();
                        break;
                    }
                    break;
                case "genre":
                    seriesTarget.genre = jsonReader.nextString();
                    break;
                case "movie_image":
                    seriesTarget.movieImage = AppUtils.trimToNull(jsonReader.nextString());
                    break;
                case "plot":
                    seriesTarget.plot = jsonReader.nextString();
                    break;
                case "releasedate":
                    seriesTarget.releaseDate = jsonReader.nextString();
                    break;
                case "youtube_trailer":
                    seriesTarget.youtubeTrailer = AppUtils.trimToNull(jsonReader.nextString());
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Reader errors propagate unchanged to whoever drives the walk, since invoke cannot
            // declare checked exceptions.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
