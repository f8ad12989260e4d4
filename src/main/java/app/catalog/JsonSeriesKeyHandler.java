/*
 * Dispatches each field name of a JSON object to an action on a MovieTarget. One field's string
 * becomes the target's channelKey, one field holds an array whose elements JsonListParser turns
 * into items of the target, and every other field, listed or not, is skipped. Each call consumes
 * exactly one value, so the reader ends at the next name.
 */
package app.catalog;

import android.util.JsonReader;
import app.json.JsonArrayHelper;
import strings.StringDecoder;
import java.util.Objects;

public final class JsonSeriesKeyHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ItemRow.MovieTarget target;
    public final JsonReader reader;
    /**
     * Handed to each JsonListParser as the group title of the items it reads.
     */
    public final String parentKey;

    public JsonSeriesKeyHandler(ItemRow.MovieTarget target, JsonReader reader, String name, String parentKey) {
        super(1);
        this.target = target;
        this.reader = reader;
        this.parentKey = parentKey;
    }

    @Override
    public Object invoke(Object obj) {
        try {
            String key = (String) obj;
            StringDecoder.decode(-3003207554015490364L);
            // The switch matches on the key's hash and each case then confirms the text with
            // equals, so a different key with a colliding hash breaks out and is skipped below.
            switch (key.hashCode()) {
                case -1237460524:
                    if (key.equals(StringDecoder.decode(-3003207674274574652L))) {
                        this.reader.skipValue();
                        return kotlin.Unit.INSTANCE;
                    }
                    break;
                case -608539730:
                    if (key.equals(StringDecoder.decode(-3003207575490326844L))) {
                        this.reader.skipValue();
                        return kotlin.Unit.INSTANCE;
                    }
                    break;
                case 3355:
                    if (key.equals(StringDecoder.decode(-3003207704339345724L))) {
                        ItemRow.MovieTarget movieTarget = this.target;
                        String value = this.reader.nextString();
                        StringDecoder.decode(-3003207734404116796L);
                        // If the target is null this throws after the string has already been
                        // consumed, so channelKey is never set.
                        Objects.requireNonNull(movieTarget);
                        StringDecoder.decode(-3003206699316998460L);
                        movieTarget.channelKey = value;
                        return kotlin.Unit.INSTANCE;
                    }
                    break;
                case 100636:
                    if (key.equals(StringDecoder.decode(-3003207717224247612L))) {
                        // The JsonListParser given to readArray adds one item per invoke, and the
                        // matched key itself is passed as the location of every item.
                        JsonArrayHelper.instance.readArray(this.reader, new JsonListParser(this.reader, this.target, this.parentKey, key));
                        return kotlin.Unit.INSTANCE;
                    }
                    break;
                case 3373707:
                    if (key.equals(StringDecoder.decode(-3003207652799738172L))) {
                        this.reader.skipValue();
                        return kotlin.Unit.INSTANCE;
                    }
                    break;
                case 1082596930:
                    if (key.equals(StringDecoder.decode(-3003207618439999804L))) {
                        this.reader.skipValue();
                        return kotlin.Unit.INSTANCE;
                    }
                    break;
                default:
                    break;
            }

            // Keys outside the cases, and keys whose hash matched but text did not, are skipped,
            // which keeps the reader at the next name.
            this.reader.skipValue();
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Checked exceptions from the reader leave invoke unwrapped.
            throw rethrow(thrown);
        }
    }

    // Lets checked reader exceptions pass through the unchecked invoke
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
