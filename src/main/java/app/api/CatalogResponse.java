package app.api;

import java.util.List;

import app.epg.EventRecord;

/**
 * The catalogue of titles to continue (Analytics2.CATALOG holds the latest one as its payload):
 * one entry per title or recording, newest first.
 */
public final class CatalogResponse {
    public final List<Entry> entries;

    public CatalogResponse(List<Entry> entries) {
        this.entries = entries;
    }

    /**
     * One title: its key (AppUtils.buildKey), the saved position, its kind (1 and 2 are guide
     * recordings of a channel), its playlist (0 for none) and the record it plays.
     */
    public static final class Entry {
        public final String key;
        public final Integer position;
        public final byte kind;
        public final int playlistId;
        public final EventRecord target;

        public Entry(String key, Integer position, byte kind, int playlistId, EventRecord target) {
            this.key = key;
            this.position = position;
            this.kind = kind;
            this.playlistId = playlistId;
            this.target = target;
        }
    }
}
