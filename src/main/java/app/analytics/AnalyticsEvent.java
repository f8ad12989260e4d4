package app.analytics;

import java.util.Collections;
import java.util.Map;

import app.epg.EventRecord;

/**
 * One saved piece of state (see Analytics2): named text values, and for some kinds an archive
 * item or a loaded object that live only while the app runs.
 */
public final class AnalyticsEvent {
    /** When it was saved, in seconds. */
    public final int savedAt;
    public final EventRecord record;
    public final Map<String, String> params;
    public final Object payload;

    public AnalyticsEvent(int savedAt, EventRecord item, Map<String, String> params, Object payload) {
        this.savedAt = savedAt;
        this.record = item;
        this.params = params;
        this.payload = payload;
    }

    /** Bits 1, 2, 4 and 8 of mask leave savedAt (now), item, params and payload at their defaults. */
    public AnalyticsEvent(int savedAt, EventRecord item, Map<String, String> params, Object payload, int mask) {
        this((mask & 1) != 0 ? (int) (System.currentTimeMillis() / 1000L) : savedAt,
                (mask & 2) != 0 ? null : item,
                (mask & 4) != 0 ? Collections.<String, String>emptyMap() : params,
                (mask & 8) != 0 ? null : payload);
    }
}
