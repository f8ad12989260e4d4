package app.backup;

import app.epg.EventRecord;
import app.events.EventHub;
import app.services.AppServices;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stores loaded guide records in the programme store, channel by channel; each channel's new
 * programmes replace the stored ones they overlap. It stores once, however often it runs, and
 * EventHub runs it early when the guide is to be read.
 */
public final class SnapshotTask extends Lambda<Unit> implements Function0<Unit> {
    public final List<EventRecord> records;
    private boolean done;

    public SnapshotTask(List<EventRecord> records) {
        super(0);
        this.records = records;
        EventHub.INSTANCE.add(this);
    }

    @Override
    public synchronized Unit invoke() {
        if (done) {
            return Unit.INSTANCE;
        }
        done = true;
        LinkedHashMap<String, List<EventRecord>> byChannel = new LinkedHashMap<>();
        for (EventRecord record : records) {
            byChannel.computeIfAbsent(record.channelId, key -> new ArrayList<>()).add(record);
        }
        if (AppServices.eventStore != null) {
            for (Map.Entry<String, List<EventRecord>> channel : byChannel.entrySet()) {
                AppServices.eventStore.putEvents(channel.getKey(), channel.getValue(), true, true);
            }
        }
        EventHub.INSTANCE.remove(this);
        return Unit.INSTANCE;
    }
}
