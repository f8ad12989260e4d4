package app.events;

import app.epg.EventRecord;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Adds the programme to the titles to continue, after its position was taken. */
public final class ProgressSaveTask extends Lambda<Unit> implements Function0<Unit> {
    public final EventRecord record;
    public final ProgressTask store;

    public ProgressSaveTask(EventRecord record, ProgressTask store) {
        super(0);
        this.record = record;
        this.store = store;
    }

    @Override
    public Unit invoke() {
        store.add(record);
        return Unit.INSTANCE;
    }
}
