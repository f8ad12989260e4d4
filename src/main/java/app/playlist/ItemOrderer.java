package app.playlist;

import app.epg.EventRecord;

/**
 * Gives the entries of one playlist read their order: each record is numbered in the order the
 * entries come and gets the name it sorts by (its title, trimmed).
 */
public final class ItemOrderer {
    /** How many entries were ordered so far. */
    public int count;

    /** Numbers the record after offset and sets its sort name. */
    public final void orderItem(EventRecord record, int offset) {
        count++;
        record.sortOrder = offset + count;
        String name = record.getDisplayName();
        record.sortName = name != null ? name.trim() : "";
    }
}
