package app.events;

import app.channels.Channel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The other channels that stand for the same one: the channel the user mapped it to for the guide
 * (the "epg" extra), then the channels of the same name from other playlists. They share
 * programmes and are moved together between categories.
 */
public final class QueryResolver {
    public static final QueryResolver INSTANCE = new QueryResolver();

    private ChannelGuide.GuideIndex indexed;
    private HashMap<String, List<Channel>> byCode = new HashMap<>();

    private QueryResolver() {
    }

    /** The alternatives of channel, without channel itself; null when there are none. */
    public final List<Channel> findAlternatives(Channel channel) {
        ArrayList<Channel> result = new ArrayList<>();
        ChannelMeta meta = ChannelRepository.cache.channels.get(channel.name);
        Object mapped = meta != null ? meta.extras.get("epg") : null;
        if (mapped instanceof String) {
            Channel target = ChannelGuide.findProgram$default(ChannelRepository.guide, (String) mapped, null, 2);
            if (target != null && !target.equals(channel)) {
                result.add(target);
            }
        }
        List<Channel> sameName = codes().get(key(channel));
        if (sameName != null) {
            for (Channel other : sameName) {
                if (!other.equals(channel) && !result.contains(other)) {
                    result.add(other);
                }
            }
        }
        return result.isEmpty() ? null : result;
    }

    /** Channels by lower-cased name, built again whenever the guide has a new index. */
    private synchronized HashMap<String, List<Channel>> codes() {
        ChannelGuide.GuideIndex index = ChannelRepository.guide.index;
        if (index != indexed) {
            HashMap<String, List<Channel>> map = new HashMap<>();
            for (Channel channel : index.programsById.values()) {
                map.computeIfAbsent(key(channel), k -> new ArrayList<>()).add(channel);
            }
            byCode = map;
            indexed = index;
        }
        return byCode;
    }

    private static String key(Channel channel) {
        return channel.code.toLowerCase(Locale.getDefault());
    }
}
