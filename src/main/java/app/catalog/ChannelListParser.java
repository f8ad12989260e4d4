/*
 * Handles one top-level JSON object key per call, invoked with the key name while the reader sits
 * on its value. Only the key matched under the first hash case is read, as an array whose elements
 * go through NameMatchReader into the shared items list. Every other key, including the two other
 * named cases, has its value skipped so the reader stays aligned for the next key. Checked reader
 * exceptions are rethrown unwrapped.
 */
package app.catalog;

import android.util.JsonReader;

import java.util.ArrayList;

import app.json.JsonArrayHelper;
import strings.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChannelListParser extends Lambda<Unit> implements Function1<String, Unit> {
    /**
     * Output list shared with the caller; this class only passes it on to NameMatchReader and
     * never reads it.
     */
    public final ArrayList<ItemRow.MovieTarget> items;
    public final JsonReader reader;

    public ChannelListParser(JsonReader jsonReader, ArrayList<ItemRow.MovieTarget> arrayList) {
        super(1);
        this.reader = jsonReader;
        this.items = arrayList;
    }

    @Override // Function1
    public Unit invoke(String str) {
        try {
            String it = str;
            StringDecoder.decode(-3003207858958168380L);
            // Switching on hashCode and then confirming with equals works like a string switch; a
            // hash match with a different string still ends in skipValue.
            switch (it.hashCode()) {
                case 100636:
                    if (it.equals(StringDecoder.decode(-3003207914792743228L))) {
                        JsonArrayHelper jsonArrayHelper = JsonArrayHelper.INSTANCE;
                        // readValues walks the array with the same reader, so the array is fully
                        // consumed before this returns and the next key is read.
                        JsonArrayHelper.readValues(this.reader, new NameMatchReader(this.reader, it, this.items));
                        break;
                    } else {
                        this.reader.skipValue();
                        break;
                    }
                case 3237038:
                    if (it.equals(StringDecoder.decode(-3003207931972612412L))) {
                        this.reader.skipValue();
                        break;
                    } else {
                        this.reader.skipValue();
                        break;
                    }
                case 1984987798:
                    if (it.equals(StringDecoder.decode(-3003207880433004860L))) {
                        this.reader.skipValue();
                        break;
                    } else {
                        this.reader.skipValue();
                        break;
                    }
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
