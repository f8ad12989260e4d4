package app.channels3;

import app.channels.Channel;
import app.events.ChannelRepository;

/**
 * Marks the stored channel as a favourite in the channel cache; invoking it again sets the same
 * true value rather than toggling.
 */
public final class SetFlagAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final Channel channel;

    public SetFlagAction(Channel channel) {
        super(0);
        this.channel = channel;
    }

    @Override
    public Object invoke() {
        ChannelRepository.cache.setFavorite(this.channel, true);
        return kotlin.Unit.INSTANCE;
    }
}
