/*
 * Fills one LazyValue from the fields of a JSON object, called once per key with the reader
 * positioned on that key's value. Each known key is read into a field with some normalization:
 * trimmed text, digit-led ratings, positive years and a "1" adult flag. Listed but unused keys are
 * skipped, and so are unknown keys, so every call consumes exactly one value and keeps the reader
 * aligned. ObjectParser opens and closes the object around these calls.
 */
package app.catalog;

import android.util.JsonReader;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

public final class ItemFieldParser extends Lambda<Unit> implements Function1<String, Unit> {
    public final JsonReader reader;
    public final SeriesParser.LazyValue target;

    public ItemFieldParser(SeriesParser.LazyValue lazyValue, JsonReader jsonReader) {
        super(1);
        this.target = lazyValue;
        this.reader = jsonReader;
    }

    @Override // Function1
    public Unit invoke(String str) {
        try {
            String it = str;
            switch (it) {
                case "added":
                    // nextInt also accepts a numeric string and throws NumberFormatException
                    // otherwise; that exception is rethrown unwrapped by the catch below.
                    this.target.added = this.reader.nextInt();
                    break;
                case "category_id":
                    this.target.categoryId = this.reader.nextString();
                    break;
                case "cast":
                    this.target.cast = this.reader.nextString();
                    break;
                case "container_extension":
                    this.target.containerExtension = this.reader.nextString();
                    break;
                case "custom_sid":
                case "direct_source":
                case "num":
                    this.reader.skipValue();
                    break;
                case "director":
                    this.target.director = this.reader.nextString();
                    break;
                case "episode_run_time":
                case "category_ids":
                case "rating_5based":
                    this.reader.skipValue();
                    break;
                case "genre":
                    this.target.genre = this.reader.nextString();
                    break;
                case "is_adult":
                    // Only the exact string "1" sets the flag; "0", "true" or any other value
                    // stores false.
                    this.target.isAdult = Intrinsics.areEqual(this.reader.nextString(), "1");
                    break;
                case "name":
                    this.target.name = this.reader.nextString();
                    break;
                case "plot":
                    // The result of trimToNull is stored as is, so plot can end up null.
                    this.target.plot = AppUtils.trimToNull(this.reader.nextString());
                    break;
                case "rating":
                    String trimToNull = AppUtils.trimToNull(this.reader.nextString());
                    if (trimToNull != null) {
                        // The first character must be a digit '0' to '9' (':' follows '9'), and
                        // strings of ten or more characters are dropped. For example, "7,5" passes
                        // both checks, has its comma turned into a dot and is parsed from "7.5"
                        // with 0.0 as the default, while "N/A" leaves rating untouched.
                        char charAt = trimToNull.charAt(0);
                        if (!('0' <= charAt && charAt < ':')) {
                            trimToNull = null;
                        } else if (trimToNull.length() >= 10) {
                            trimToNull = null;
                        }
                        if (trimToNull != null) {
                            this.target.rating = AppUtils.parseDouble(StringsKt.replace(trimToNull, ',', '.', false), 0.0d);
                            break;
                        }
                    }
                    break;
                case "release_date":
                    this.target.releaseDate = this.reader.nextString();
                    break;
                case "stream_icon":
                    this.target.streamIcon = this.reader.nextString();
                    break;
                case "stream_id":
                    this.target.streamId = this.reader.nextInt();
                    break;
                case "stream_type":
                    this.reader.skipValue();
                    break;
                case "title":
                    String trimToNull2 = AppUtils.trimToNull(this.reader.nextString());
                    SeriesParser.LazyValue lazyValue = this.target;
                    // A title replaces name only when trimToNull returns non-null; otherwise the
                    // name already read is kept, and a name key arriving after the title
                    // overwrites it.
                    if (trimToNull2 == null) {
                        trimToNull2 = lazyValue.name;
                    }
                    lazyValue.name = trimToNull2;
                    break;
                case "year":
                    // The year text must parse as an int above zero; "2019" is stored, while "0",
                    // "-1" or "n/a" leave year unchanged.
                    Number parseNumber = StringsKt.toIntOrNull(this.reader.nextString());
                    if (parseNumber != null) {
                        SeriesParser.LazyValue lazyValue2 = this.target;
                        int intValue = parseNumber.intValue();
                        if (intValue > 0) {
                            lazyValue2.year = intValue;
                            break;
                        }
                    }
                    break;
                case "youtube_trailer":
                    this.target.youtubeTrailer = AppUtils.trimToNull(this.reader.nextString());
                    break;
                default:
                    this.reader.skipValue();
                    break;
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the reader without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
