package app.events;

import app.epg.EventRecord;

/**
 * Where played programmes are kept to be continued: the catalogue of titles ReportPlaybackTask
 * keeps, with the position reached.
 */
public final class ProgressTask {
    /** Puts the programme first among the titles to continue, keeping its saved position. */
    public final void add(EventRecord record) {
        new ReportPlaybackTask(null, record, null, null).invoke();
    }
}
