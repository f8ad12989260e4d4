/*
 * Handles one element of a JSON array of streams. It appends a fresh MovieInfo to the target's
 * item list and then lets a StreamFieldReader fill it from the next JSON object, passing the group
 * title and location along.
 */
package app.catalog;

import android.util.JsonReader;
import app.json.JsonArrayHelper;

public final class JsonListParser extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final JsonReader reader;
    public final ItemRow.MovieTarget target;
    public final String groupTitle;
    public final String location;

    public JsonListParser(JsonReader reader, ItemRow.MovieTarget target, String groupTitle, String location) {
        super(0);
        this.reader = reader;
        this.target = target;
        this.groupTitle = groupTitle;
        this.location = location;
    }

    @Override
    public Object invoke() {
        ItemRow.MovieInfo movieInfo = new ItemRow.MovieInfo();
        // The item is added before reading, so an object that throws midway leaves a partly filled
        // entry in the list.
        this.target.items.add(movieInfo);

        JsonArrayHelper jsonArrayHelper = JsonArrayHelper.instance;
        JsonReader reader = this.reader;
        JsonArrayHelper.readObject(reader, new StreamFieldReader(movieInfo, reader, this.groupTitle, this.location));
        return kotlin.Unit.INSTANCE;
    }
}
