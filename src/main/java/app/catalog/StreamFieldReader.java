/*
 * Reads one field of a JSON object into a MovieInfo target, switching on the key's hashCode and
 * confirming with equals. Four keys are stored: two string values become description and title,
 * and two integer values become start and end. Two other matched keys and every unmatched key have
 * their value skipped, so each call consumes exactly one value and leaves the shared reader at the
 * next name.
 */
package app.catalog;

import android.util.JsonReader;

import strings.StringDecoder;

public final class StreamFieldReader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Filled field by field as the enclosing object is walked; fields absent from the JSON keep
     * whatever values they already had.
     */
    public final ItemRow.MovieInfo target;
    public final JsonReader reader;

    public StreamFieldReader(ItemRow.MovieInfo movieInfo, JsonReader jsonReader, String key, String path) {
        super(1);
        this.target = movieInfo;
        this.reader = jsonReader;
    }

    @Override
    public Object invoke(Object obj) {
        try {
            String key = (String) obj;
            StringDecoder.decode(-3003207219008041276L);
            JsonReader jsonReader = this.reader;
            switch (key.hashCode()) {
                case -1724546052:
                    // A hash match with different text still skips the value, which keeps the
                    // reader aligned.
                    if (!key.equals(StringDecoder.decode(-3003207274842616124L))) {
                        jsonReader.skipValue();
                        break;
                    } else {
                        ItemRow.MovieInfo movieInfo = this.target;
                        // nextString also accepts a number token and returns its text.
                        String text = this.reader.nextString();
                        StringDecoder.decode(-3003207489590980924L);
                        StringDecoder.decode(-3003206888295559484L);
                        movieInfo.description = text;
                        break;
                    }
                case -799233872:
                    if (!key.equals(StringDecoder.decode(-3003207365036929340L))) {
                        jsonReader.skipValue();
                        break;
                    }
                    jsonReader.skipValue();
                    break;
                case 3322092:
                    if (!key.equals(StringDecoder.decode(-3003207403691635004L))) {
                        jsonReader.skipValue();
                        break;
                    }
                    jsonReader.skipValue();
                    break;
                case 100571:
                    if (!key.equals(StringDecoder.decode(-3003207326382223676L))) {
                        jsonReader.skipValue();
                        break;
                    } else {
                        // nextInt accepts a number or a numeric string and throws
                        // NumberFormatException when the value is not exactly an int, e.g. 1.5
                        // fails.
                        this.target.end = jsonReader.nextInt();
                        break;
                    }
                case 109757538:
                    if (!key.equals(StringDecoder.decode(-3003207249072812348L))) {
                        jsonReader.skipValue();
                        break;
                    } else {
                        this.target.start = jsonReader.nextInt();
                        break;
                    }
                case 3556653:
                    if (!key.equals(StringDecoder.decode(-3003207343562092860L))) {
                        jsonReader.skipValue();
                        break;
                    } else {
                        ItemRow.MovieInfo movieInfo2 = this.target;
                        String text2 = this.reader.nextString();
                        StringDecoder.decode(-3003207425166471484L);
                        StringDecoder.decode(-3003206853935821116L);
                        movieInfo2.title = text2;
                        break;
                    }
                default:
                    jsonReader.skipValue();
                    break;
            }
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Errors such as IllegalStateException or NumberFormatException propagate unchanged to
            // whoever drives the walk.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
