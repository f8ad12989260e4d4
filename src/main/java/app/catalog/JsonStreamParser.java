/*
 * Reads a JSON stream from a Reader by handing a JsonReader over it to JsonArrayHelper.readValues
 * with a ChannelListParser callback, which adds results to the shared items list. An
 * IllegalStateException during reading is logged along with the reader's string form, and parsing
 * stops there, keeping any items already added. The JsonReader is closed on every path: normally
 * after reading, or with the failing exception attached before that exception is rethrown.
 */
package app.catalog;

import android.util.JsonReader;

import java.io.Reader;
import java.util.ArrayList;

import app.common.AppGlobals;
import app.json.JsonArrayHelper;
import strings.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Lambda;

public final class JsonStreamParser extends Lambda<Unit> implements Function1<Reader, Unit> {
    public final ArrayList<ItemRow.MovieTarget> items;

    public JsonStreamParser(ArrayList<ItemRow.MovieTarget> arrayList) {
        super(1);
        this.items = arrayList;
    }

    @Override // Function1
    public Unit invoke(Reader reader) {
        parse(reader);
        return Unit.INSTANCE;
    }

    public void parse(Reader reader) {
        StringDecoder.decode(-3003207953447448892L);
        JsonArrayHelper jsonArrayHelper = JsonArrayHelper.INSTANCE;
        JsonReader readerCreateReader = JsonArrayHelper.createReader(reader);
        ArrayList<ItemRow.MovieTarget> items = this.items;
        try {
            try {
                JsonArrayHelper.readValues(readerCreateReader, new ChannelListParser(readerCreateReader, items));
            } catch (IllegalStateException error) {
                String string = readerCreateReader.toString();
                AppGlobals.INSTANCE.logError(error, string);
            }
        } catch (Throwable thrown) {
            try {
                throw thrown;
            } catch (Throwable rethrown) {
                // closeFinally is given the original exception, so a failure while closing is
                // added to it rather than replacing it.
                CloseableKt.closeFinally(readerCreateReader, thrown);
                throw rethrown;
            }
        }
        CloseableKt.closeFinally(readerCreateReader, null);
    }
}
