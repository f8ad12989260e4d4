package app.events;

import app.backup.DataFileStore;
import app.backup.MapLoader;
import app.backup.SaveMapTask;
import app.epg.EventRecord;
import java.util.HashMap;

/**
 * Where playback positions of programmes are kept: seconds from the programme's start, by
 * "channel/start", read from and saved to the "f_arcpos" data file.
 */
public final class ProgressTask {
    private HashMap<String, Integer> positions;

    private synchronized HashMap<String, Integer> positions() {
        if (positions == null) {
            positions = new HashMap<>();
            DataFileStore.load(DataFileStore.instance, "f_arcpos", new MapLoader(positions));
        }
        return positions;
    }

    public static String keyOf(EventRecord record) {
        return record.channelId + "/" + record.start;
    }

    public final synchronized void put(EventRecord record, int seconds) {
        positions().put(keyOf(record), seconds);
    }

    /** The saved position in seconds, or null. */
    public final synchronized Integer positionOf(EventRecord record) {
        return positions().get(keyOf(record));
    }

    /** Writes the positions; the programmes that ended more than a week ago are dropped first. */
    public final synchronized void save() {
        long oldest = (System.currentTimeMillis() + app.common.AppGlobals.timeOffset) - app.util.RandomUtils.days(7);
        positions().keySet().removeIf(key -> {
            Long start = kotlin.text.StringsKt.toLongOrNull(kotlin.text.StringsKt.substringAfterLast(key, '/', ""));
            return start != null && start < oldest;
        });
        DataFileStore.save(DataFileStore.instance, "f_arcpos", new SaveMapTask(new HashMap<>(positions())));
    }
}
