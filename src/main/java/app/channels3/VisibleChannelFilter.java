package app.channels3;

import java.util.ArrayList;

import app.channels.Channel;
import app.events.ChannelRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Collects channels whose index entry is marked hidden into a list shared across calls.
 */
public final class VisibleChannelFilter extends Lambda implements Function1 {

    public VisibleChannelFilter(ArrayList<Channel> list) {
        super(1);
        this.matches = list;
    }

    @Override
    public Object invoke(Object p1) {
        Channel channel = (Channel) p1;
        ChannelRepository channelRepository = ChannelRepository.INSTANCE;
        // hide is compared with Boolean.TRUE as an object, so a null value is never unboxed
        // here.
        if (kotlin.jvm.internal.Intrinsics.areEqual(ChannelRepository.cache.getChannel(channel).hide, Boolean.TRUE)) {
            this.matches.add(channel);
        }
        return Unit.INSTANCE;
    }

    public final ArrayList<Channel> matches;
}
