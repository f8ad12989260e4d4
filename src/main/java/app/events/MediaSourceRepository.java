package app.events;

import java.util.ArrayList;
import java.util.List;

import app.channels.Channel;

/** The sources of a channel: the channel itself and its alternatives (QueryResolver). */
public final class MediaSourceRepository {
    public static final MediaSourceRepository INSTANCE = new MediaSourceRepository();

    /** Null when the channel has no other source. */
    public final List<Channel> getSourcesFor(Channel channel) {
        List<Channel> others = QueryResolver.INSTANCE.findAlternatives(channel);
        if (others == null) {
            return null;
        }
        ArrayList<Channel> sources = new ArrayList<>(others.size() + 1);
        sources.add(channel);
        sources.addAll(others);
        return sources;
    }
}
