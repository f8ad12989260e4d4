/*
 * Per-field callback for one JSON object. A field whose name matches a fixed key is read field by
 * field with a SettingsItemParser, which gets the field name and adds to the shared sections list.
 * Every other field value is skipped so the reader stays in step.
 */
package app.catalog;

import android.util.JsonReader;

import app.player.Helpers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.json.JsonArrayHelper;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import strings.StringDecoder;

public final class SectionReader extends Lambda<Unit> implements Function1<String, Unit> {
    public final JsonReader reader;
    public final ArrayList<ItemRow.RowSection> sections;

    @Override
    public Unit invoke(String s) {
        try {
            String s1 = (String) s;
            if (Helpers.matchesAt(-3003208769491235132L, -3003208790966071612L, s1)) {
                JsonArrayHelper jsonarrayhelper = JsonArrayHelper.INSTANCE;
                JsonArrayHelper.forEachField(reader, new SettingsItemParser(reader, sections, s1));
            } else if (Intrinsics.areEqual(s1, StringDecoder.decode(-3003208821030842684L))) {
                reader.skipValue();
            } else reader.skipValue();
            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            // Reader errors such as IOException reach the caller of the field loop unwrapped.
            throw rethrow(undeclared);
        }
    }

    public SectionReader(JsonReader jsonreader, ArrayList<ItemRow.RowSection> arraylist) {
        super(1);
        reader = jsonreader;
        sections = arraylist;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
