package app.channels3;

import app.channels.Channel;
import app.events.ChannelMeta;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Update step of a channel's metadata: access to the channel restricted (true) or allowed (false). */
public final class FavoriteEvent extends Lambda<Unit> implements Function1<ChannelMeta, Unit> {
    public final boolean restricted;
    public final Channel channel;

    public FavoriteEvent(boolean restricted, Channel channel) {
        super(1);
        this.restricted = restricted;
        this.channel = channel;
    }

    @Override
    public Unit invoke(ChannelMeta meta) {
        meta.restricted = this.restricted;
        return Unit.INSTANCE;
    }
}
