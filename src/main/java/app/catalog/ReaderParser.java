/*
 * Parses a JSON array from a reader into row sections. Each element goes to a SectionReader that
 * appends to the shared list. The JSON reader is closed afterwards on both success and failure.
 */
package app.catalog;

import android.util.JsonReader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.json.JsonArrayHelper;
import kotlin.jvm.internal.Lambda;
import kotlin.io.CloseableKt;
import java.io.Reader;
import java.util.ArrayList;

public final class ReaderParser extends Lambda<Unit> implements Function1<Reader, Unit> {
    public final ArrayList<ItemRow.RowSection> sections;

    @Override
    public Unit invoke(Reader reader) {

        JsonArrayHelper jsonarrayhelper = JsonArrayHelper.INSTANCE;
        JsonReader jsonreader = JsonArrayHelper.createReader(reader);
        // Sections are appended to the caller's list, so repeated calls with the same list build
        // up results.
        ArrayList<ItemRow.RowSection> arraylist = sections;

        try {
            JsonArrayHelper.forEachElement(jsonreader, new SectionReader(jsonreader, arraylist));
        } catch (Throwable throwable) {
            // closeFinally is given the original throwable, so a failure while closing is added as
            // suppressed and does not replace it.
            CloseableKt.closeFinally(jsonreader, throwable);
            throw throwable;
        }
        CloseableKt.closeFinally(jsonreader, null);
        return Unit.INSTANCE;
    }

    public ReaderParser(ArrayList<ItemRow.RowSection> arraylist) {
        super(1);
        sections = arraylist;
    }
}
