/*
 * Sets the child override in a channel's cached metadata to TRUE and schedules the channel save;
 * ClearOverrideAction resets the same field to null.
 */
package app.channels3;

import app.channels.Channel;
import app.events.ChannelCache;
import app.events.ChannelMeta;
import app.events.ChannelRepository;
import strings.StringDecoder;

public final class SetOverrideTrueAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final SetOverrideTrueAction INSTANCE = new SetOverrideTrueAction();

    public SetOverrideTrueAction() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        Channel channel = (Channel) value;
        StringDecoder.decode(-3003237116275388732L);
        ChannelCache cache = ChannelRepository.cache;
        // A channel with no metadata yet gets an entry created here first.
        ChannelMeta meta = cache.getOrCreateChannel(channel);
        StringDecoder.decode(-3003237103390486844L);
        meta.child = Boolean.TRUE;
        cache.channelSaveJob.schedule();
        return kotlin.Unit.INSTANCE;
    }
}
