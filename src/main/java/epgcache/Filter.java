package epgcache;

import app.events.EventStore;
import java.util.Calendar;
import java.util.Map;
import java.util.TimeZone;
import kotlin.jvm.functions.Function1;

/**
 * Decides which day files of the programme store to delete: a day file goes when its day ended
 * before the cut-off of its channel (the channel's name comes from the names by file base name;
 * files of channels no longer listed get the cut-off of an unknown channel).
 */
public final class Filter {
    /** The channels by the base name of their files. */
    public final Map<String, String> names;
    /** A channel name (or a base name) to its cut-off time in milliseconds. */
    public final Function1<Object, Object> expiry;
    public final EventStore store;

    public Filter(Map names, Function1 expiry, EventStore store) {
        this.names = (Map<String, String>) names;
        this.expiry = (Function1<Object, Object>) expiry;
        this.store = store;
    }

    /** True to delete: baseName is the file's name without extension, day its date as "yyMMdd". */
    public final Boolean test(String baseName, String day) {
        if (!store.enabled) {
            return false;
        }
        String channel = names.get(baseName);
        long cutOff = ((Number) expiry.invoke(channel != null ? channel : baseName)).longValue();
        Calendar end = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        end.clear();
        end.set(2000 + Integer.parseInt(day.substring(0, 2)), Integer.parseInt(day.substring(2, 4)) - 1, Integer.parseInt(day.substring(4, 6)));
        end.add(Calendar.DAY_OF_MONTH, 1);
        return end.getTimeInMillis() < cutOff;
    }
}
