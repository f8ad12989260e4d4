package core;

import java.util.List;

import app.channels.Programme;
import app.core.ProgrammeFinder;
import app.display.PlaybackController;
import app.epg.EventRecord;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Looks up the later showings of the programme a session plays (the list the player menu offers),
 * unless the session has moved on to another programme since.
 */
public final class ScheduledRefresh extends Lambda<Unit> implements Function0<Unit> {
    public final PlaybackController session;
    public final EventRecord record;

    public ScheduledRefresh(PlaybackController session, EventRecord record) {
        super(0);
        this.session = session;
        this.record = record;
    }

    @Override
    public Unit invoke() {
        if (session.getStreamInfo(false) != record || record.title == null) {
            return Unit.INSTANCE;
        }
        List<Programme> later = ProgrammeFinder.INSTANCE.findByTitle(record.title, true);
        if (session.getStreamInfo(false) == record) {
            session.playlist = later;
        }
        return Unit.INSTANCE;
    }
}
