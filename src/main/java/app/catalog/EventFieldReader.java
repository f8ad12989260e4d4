/*
 * Fills one EventRecord from a guide programme object: the JSON object reader calls it once per
 * key, with the shared reader positioned at that key's value. Each branch consumes exactly one
 * value, reading it or skipping it, so the reader stays aligned for the next key.
 */
package app.catalog;

import android.util.JsonReader;

import java.io.IOException;

import app.epg.EventRecord;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Field callback for one programme of a guide reply: start and end (seconds, or "begin" and
 * "stop"), title and description; other values are skipped.
 */
public final class EventFieldReader extends Lambda<Unit> implements Function1<String, Unit> {
    public final EventRecord record;
    public final JsonReader reader;

    public EventFieldReader(EventRecord record, JsonReader reader) {
        super(1);
        this.record = record;
        this.reader = reader;
    }

    @Override
    public Unit invoke(String key) {
        try {
            switch (key) {
                case "start":
                case "begin":
                    // Seconds become milliseconds, so 1700000000 is stored as 1700000000000; if a
                    // key repeats, the later value replaces the earlier one.
                    record.start = reader.nextLong() * 1000L;
                    break;
                case "end":
                case "stop":
                    record.end = reader.nextLong() * 1000L;
                    break;
                case "title":
                    record.title = reader.nextString();
                    break;
                case "description":
                    record.description = reader.nextString();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        } catch (IOException e) {
            // Function1.invoke cannot declare IOException, so it is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        return Unit.INSTANCE;
    }
}
