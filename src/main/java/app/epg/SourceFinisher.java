package app.epg;

import app.backup.SnapshotTask;
import app.channels.Channel;
import app.common.AppGlobals;
import app.events.ChannelMeta;
import app.events.ChannelRepository;
import app.services.AppServices;
import app.util.RandomUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * Takes the programmes one source found for a channel: moves them by the channel's time shift and
 * adds them to the load's records. Past a limit the records gathered so far are stored at once, so
 * a big guide does not stay in memory to the end.
 */
public final class SourceFinisher implements EpgLoader.EpgCallback {
    /** Records kept before they are stored during the load. */
    public static final int STORE_LIMIT = 20000;

    public final LoadContext context;
    public final EpgSourceItem source;
    /** Channels this source gave programmes. */
    public int channels;

    public SourceFinisher(LoadContext context, EpgSourceItem source) {
        this.context = context;
        this.source = source;
    }

    @Override
    public void onLoaded(Channel item, List<? extends EventRecord> records) {
        finish(item, (List<EventRecord>) records);
    }

    public final void finish(Channel channel, List<EventRecord> records) {
        if (records.isEmpty()) {
            return;
        }
        if (source.fillOnly) {
            long now = System.currentTimeMillis() + AppGlobals.timeOffset;
            if (AppServices.eventStore != null && !AppServices.eventStore.findEvents(channel.name, now, now + RandomUtils.days(1)).isEmpty()) {
                return;
            }
        }
        ChannelMeta meta = ChannelRepository.cache.channels.get(channel.name);
        Integer shift = meta != null ? meta.tz : null;
        ArrayList<EventRecord> shifted = new ArrayList<>(records.size());
        for (EventRecord record : records) {
            // The records are copied: the caller may reuse its list for the next channel.
            shifted.add(record.copy(channel.name, shift));
        }
        // One lock for the whole load, so a channel's records are never split between two stores.
        synchronized (context) {
            synchronized (this) {
                channels++;
                context.records.addAll(shifted);
                context.processed.addAndGet(shifted.size());
                if (context.records.size() >= STORE_LIMIT) {
                    ArrayList<EventRecord> batch = new ArrayList<>(context.records.size());
                    EventRecord record;
                    while ((record = context.records.poll()) != null) {
                        batch.add(record);
                    }
                    new SnapshotTask(batch).invoke();
                }
            }
        }
    }
}
