package app.channels3;

import app.channels.Channel;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the channel again (ChannelGuide.setFlag with false). ChannelSaveAction makes the same call
 * with true to hide it.
 */
public final class ChannelUpdateAction extends Lambda implements Function0 {

    public ChannelUpdateAction(Channel channel) {
        super(0);
        this.channel = channel;
    }

    @Override
    public Object invoke() {
        ChannelRepository channelRepository = ChannelRepository.INSTANCE;
        // Mask 1 makes the leading null argument take its default.
        ChannelGuide.setFlag$default(ChannelRepository.guide, null, this.channel, false, 1);
        return Unit.INSTANCE;
    }

    public final Channel channel;
}
