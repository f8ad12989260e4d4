package app.catalog;

import android.util.JsonReader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.json.JsonArrayHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Called with each group name of a grouped listing; reads the group's array of entry objects
 * (each into a map of its values) and hands the name and the entries to the callback.
 */
public final class JsonGroupEntryReader extends Lambda<Unit> implements Function1<String, Unit> {
    public final JsonReader reader;
    public final Function2<String, List<? extends Map<String, String>>, Unit> callback;

    public JsonGroupEntryReader(JsonReader reader, Function2<String, List<? extends Map<String, String>>, Unit> callback) {
        super(1);
        this.reader = reader;
        this.callback = callback;
    }

    @Override
    public Unit invoke(String group) {
        ArrayList<Map<String, String>> entries = new ArrayList<>();
        JsonArrayHelper.readArray(reader, new ReadMapAction(reader, (Function1<Map<String, String>, Unit>) entry -> {
            entries.add(entry);
            return Unit.INSTANCE;
        }));
        callback.invoke(group, entries);
        return Unit.INSTANCE;
    }
}
