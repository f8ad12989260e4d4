package app.display;

import app.epg.EventRecord;
import java.util.List;

/** The last programmes played from the archive, newest first, with the position reached. */
public final class DisplayHistory {
    /** Replaced, never changed in place, so a reader keeps a stable list. */
    public static volatile List<Entry> entries = kotlin.collections.EmptyList.INSTANCE;

    public static final class Entry {
        public final EventRecord record;
        /** Milliseconds from the programme's start. */
        public final long position;

        public Entry(EventRecord record, long position) {
            this.record = record;
            this.position = position;
        }
    }

    private DisplayHistory() {
    }
}
