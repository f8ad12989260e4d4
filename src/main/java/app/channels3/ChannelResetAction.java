/*
 * Deferred action that clears a channel's stored number by passing null to the repository
 * settings' setChannelNumber.
 */
package app.channels3;

import app.channels.Channel;
import app.events.ChannelRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChannelResetAction extends Lambda<Unit> implements Function0<Unit> {
    public final Channel $channel;

    public ChannelResetAction(Channel channel) {
        super(0);
        this.$channel = channel;
    }

    @Override
    public Unit invoke() {
        ChannelRepository channelRepository = ChannelRepository.INSTANCE;
        // The channel is captured at construction, so the number cleared belongs to the channel
        // chosen when the action was built.
        ChannelRepository.settings.setChannelNumber(this.$channel, null);
        return Unit.INSTANCE;
    }
}
