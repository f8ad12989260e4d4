package events;

import app.channels.Channel;
import app.events.ChannelGuide;
import app.events.ChannelRepository;

/**
 * Finds the channel to play for one picked earlier: the guide's current entry under the same id
 * (the lists may have been loaded again since), else the one given.
 */
public final class ChannelResolver {
    public static final ChannelResolver INSTANCE = new ChannelResolver();

    private ChannelResolver() {
    }

    public final Channel resolve(Channel channel) {
        Channel current = ChannelGuide.findProgram$default(ChannelRepository.guide, channel.name, null, 2);
        return current != null ? current : channel;
    }
}
