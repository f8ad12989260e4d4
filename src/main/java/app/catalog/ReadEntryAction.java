/*
 * Called once per array element. It creates a MovieTarget, appends it to the shared list, then
 * lets JsonSeriesKeyHandler fill it from the current object's fields, using the extension and base
 * string supplied by NameMatchReader.
 */
package app.catalog;

import android.util.JsonReader;

import app.json.JsonArrayHelper;

import java.util.ArrayList;

public final class ReadEntryAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final JsonReader reader;
    public final ArrayList<ItemRow.MovieTarget> targets;
    public final String extension;
    public final String baseUrl;

    public ReadEntryAction(JsonReader reader, ArrayList<ItemRow.MovieTarget> targets, String extension, String baseUrl) {
        super(0);
        this.reader = reader;
        this.targets = targets;
        this.extension = extension;
        this.baseUrl = baseUrl;
    }

    @Override
    public Object invoke() {
        ItemRow.MovieTarget target = new ItemRow.MovieTarget();
        // Adding before reading means the target stays in the list, partly filled, if reading its
        // fields throws partway.
        this.targets.add(target);
        JsonArrayHelper.INSTANCE.readObjectFields(this.reader, new JsonSeriesKeyHandler(target, this.reader, this.extension, this.baseUrl));
        return kotlin.Unit.INSTANCE;
    }
}
