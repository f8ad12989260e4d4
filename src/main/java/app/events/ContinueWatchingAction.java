package app.events;

import app.epg.EventRecord;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Puts a programme among the titles to continue; a reminder or switch the watch list held for the
 * same programme is dropped, since the programme is now kept to be watched later.
 */
public final class ContinueWatchingAction extends Lambda<Unit> implements Function0<Unit> {
    public final EventRecord record;
    public final WatchListStore watchList;

    public ContinueWatchingAction(EventRecord record, WatchListStore watchList) {
        super(0);
        this.record = record;
        this.watchList = watchList;
    }

    @Override
    public Unit invoke() {
        ChannelRepository.handler.add(record);
        watchList.items.remove(record.channelId + "/" + record.start);
        return Unit.INSTANCE;
    }
}
