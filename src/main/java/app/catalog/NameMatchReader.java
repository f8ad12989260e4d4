/*
 * Handles one key of a JSON object being read. For keys that Helpers.matchesAt accepts, it reads
 * the value as an array and turns each element into a MovieTarget through ReadEntryAction, which
 * appends to the shared targets list; the key itself becomes that action's baseUrl argument. Any
 * other value is skipped. Errors from the reader, checked ones included, propagate unwrapped.
 */
package app.catalog;

import android.util.JsonReader;

import app.json.JsonArrayHelper;
import app.player.Helpers;

import java.util.ArrayList;

public final class NameMatchReader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final JsonReader reader;
    public final String extension;
    public final ArrayList<ItemRow.MovieTarget> targets;

    public NameMatchReader(JsonReader reader, String extension, ArrayList<ItemRow.MovieTarget> targets) {
        super(1);
        this.reader = reader;
        this.extension = extension;
        this.targets = targets;
    }

    @Override
    public Object invoke(Object o) {
        try {
            String key = (String) o;
            if (Helpers.matchesAt(-3003207798828626236L, -3003207820303462716L, key)) {
                JsonArrayHelper.INSTANCE.readArray(this.reader, new ReadEntryAction(this.reader, this.targets, this.extension, key));
            } else {
                // Skipping the value keeps the reader at the next key; without it the next field
                // read would start inside this value.
                this.reader.skipValue();
            }
            return kotlin.Unit.INSTANCE;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // Passes checked exceptions through unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
