package app.epg;

import app.channels.Channel;
import app.common.AppGlobals;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The state of one guide load: its progress log, the channels to match grouped by playlist id,
 * the records loaded so far, counters and the extra values the sources report.
 */
public final class LoadContext {
    /** The channels one source is matched against. */
    public static final class ItemBatch {
        public final List<Channel> channels;
        /** True for the channels of given playlists, false for all channels. */
        public final boolean byPlaylist;

        public ItemBatch(List<Channel> channels, boolean byPlaylist) {
            this.channels = channels;
            this.byPlaylist = byPlaylist;
        }
    }

    /** Set when the load was asked for by the user; progress is then shown and logged in full. */
    public final boolean verbose;
    public final long startTime = System.currentTimeMillis() + AppGlobals.timeOffset;
    public final CopyOnWriteArrayList<String> log = new CopyOnWriteArrayList<>();
    public final ConcurrentHashMap<Integer, ItemBatch> groups = new ConcurrentHashMap<>();
    public volatile ItemBatch allItems;
    public final ConcurrentLinkedQueue<EventRecord> records = new ConcurrentLinkedQueue<>();
    public final ConcurrentHashMap<String, String> extras = new ConcurrentHashMap<>();
    public final AtomicInteger idCounter = new AtomicInteger();
    public final AtomicInteger processed = new AtomicInteger();

    public LoadContext(boolean verbose) {
        this.verbose = verbose;
    }
}
