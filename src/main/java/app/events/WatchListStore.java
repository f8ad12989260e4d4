package app.events;

import app.channels.Channel;
import app.channels.Programme;
import app.common.AppGlobals;
import app.core.DeviceUtils;
import app.epg.EventRecord;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Programmes the user wants to see when they start: at the start time either a reminder is shown
 * or the player switches to the channel (through ChannelRepository.pendingOpen).
 */
public final class WatchListStore {
    /** The programme an entry waits for: its channel (by name) and times. */
    public static final class Show {
        public final String channelKey;
        public final long startTime;
        public final long endTime;
        public final String title;

        public Show(String channelKey, long startTime, long endTime, String title) {
            this.channelKey = channelKey;
            this.startTime = startTime;
            this.endTime = endTime;
            this.title = title;
        }
    }

    public static final class Entry {
        public final Show show;
        /** A reminder only; otherwise the channel is opened. */
        public final boolean remindOnly;

        public Entry(Show show, boolean remindOnly) {
            this.show = show;
            this.remindOnly = remindOnly;
        }
    }

    /** Entries by "channel/start". */
    public final ConcurrentHashMap<String, Entry> items = new ConcurrentHashMap<>();

    public final boolean contains(EventRecord record) {
        for (Entry entry : items.values()) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(entry.show.channelKey, record.channelId) && entry.show.startTime == record.start) {
                return true;
            }
        }
        return false;
    }

    public final void add(Programme programme, boolean remindOnly) {
        Show show = new Show(programme.channelId, programme.getStartMillis(), programme.getEndMillis(), programme.formatTitle());
        String key = show.channelKey + "/" + show.startTime;
        items.put(key, new Entry(show, remindOnly));
        long delay = show.startTime - (System.currentTimeMillis() + AppGlobals.timeOffset);
        ChannelRepository.INSTANCE.schedule(Math.max(10L, delay), () -> {
            fire(key);
            return kotlin.Unit.INSTANCE;
        });
    }

    /** The programme started: the entry is removed and reminds or opens its channel. */
    public final void fire(String key) {
        Entry entry = items.remove(key);
        if (entry == null || entry.show.endTime < System.currentTimeMillis() + AppGlobals.timeOffset) {
            return;
        }
        Channel channel = ChannelGuide.findProgram$default(ChannelRepository.guide, entry.show.channelKey, null, 2);
        if (channel == null) {
            return;
        }
        if (entry.remindOnly) {
            DeviceUtils.INSTANCE.showToast(null, entry.show.title + " \u2014 " + channel.getDisplayName(), 5000);
        } else {
            ChannelRepository.pendingOpen.put(new OpenRequest.Options(false), channel);
        }
    }
}
