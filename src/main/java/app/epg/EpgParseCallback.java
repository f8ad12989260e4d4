package app.epg;

import app.channels.Channel;
import app.events.ChannelGuide;
import app.events.ChannelMeta;
import app.events.ChannelRepository;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Receives one guide (XMLTV) file as EpgDownloader reads it: its channels are matched to the
 * batch's channels, by guide id first and then by name, and each guide channel's programmes go to
 * the finisher for every channel matched to it. Display names are kept in the load's extras as
 * name to guide id, for the channels' guide ids ("ie").
 */
public final class EpgParseCallback {
    public final LoadContext context;
    public final LoadContext.ItemBatch batch;
    public final SourceFinisher finisher;
    /** The source's number, the prefix of its log lines. */
    public final String prefix;
    public final EpgSourceItem source;

    /** Channels by guide id, lower-cased name, alias and the user's guide mapping. */
    private final HashMap<String, List<Channel>> byKey = new HashMap<>();
    /** Guide channel id to the channels it gives programmes. */
    private final HashMap<String, Set<Channel>> matched = new HashMap<>();
    private String currentId;
    private final ArrayList<EventRecord> current = new ArrayList<>();
    public int programmes;

    public EpgParseCallback(LoadContext context, LoadContext.ItemBatch batch, SourceFinisher finisher, String prefix, EpgSourceItem source) {
        this.context = context;
        this.batch = batch;
        this.finisher = finisher;
        this.prefix = prefix;
        this.source = source;
        List<Channel> channels = source.includeHidden
                ? (List<Channel>) ChannelGuide.listPrograms$default(ChannelRepository.guide, null, false, true, false, false, 26)
                : batch.channels;
        for (Channel channel : channels) {
            index(channel.epgId, channel);
            index(channel.code, channel);
            index(channel.alias, channel);
            index(channel.name, channel);
            ChannelMeta meta = ChannelRepository.cache.channels.get(channel.name);
            Object mapped = meta != null ? meta.extras.get("epg") : null;
            if (mapped instanceof String) {
                index((String) mapped, channel);
            }
        }
    }

    private void index(String key, Channel channel) {
        if (key != null && !key.trim().isEmpty()) {
            List<Channel> list = byKey.computeIfAbsent(key(key), k -> new ArrayList<>());
            if (!list.contains(channel)) {
                list.add(channel);
            }
        }
    }

    private static String key(String text) {
        return text.trim().toLowerCase(Locale.getDefault());
    }

    /** A guide channel with its id and display names. */
    public final void onChannel(String id, List<String> names) {
        if (id == null) {
            return;
        }
        Set<Channel> channels = matched.computeIfAbsent(id, k -> new LinkedHashSet<>());
        List<Channel> byId = byKey.get(key(id));
        if (byId != null) {
            channels.addAll(byId);
        }
        for (String name : names) {
            if (name.trim().isEmpty()) {
                continue;
            }
            context.extras.put(key(name), id);
            List<Channel> byName = byKey.get(key(name));
            if (byName != null) {
                channels.addAll(byName);
            }
        }
    }

    /** A programme of the guide channel record.channelId. */
    public final void onProgramme(EventRecord record) {
        if (!record.channelId.equals(currentId)) {
            flush();
            currentId = record.channelId;
        }
        current.add(record);
        programmes++;
    }

    /** The file ended: the last channel's programmes are handed on. */
    public final void onEnd() {
        flush();
        int channels = 0;
        for (Set<Channel> set : matched.values()) {
            channels += set.size();
        }
        context.log.add(prefix + ": " + programmes + " programmes, " + channels + " channels matched");
    }

    private void flush() {
        if (currentId != null && !current.isEmpty()) {
            Set<Channel> channels = matched.get(currentId);
            if (channels == null) {
                // Programmes of an undeclared guide channel are matched by its id alone.
                onChannel(currentId, java.util.Collections.emptyList());
                channels = matched.get(currentId);
            }
            for (Channel channel : channels) {
                finisher.finish(channel, current);
            }
        }
        current.clear();
        currentId = null;
    }
}
