/*
 * Clears the child override in a channel's cached metadata by setting it back to null, then
 * schedules the channel save; SetOverrideTrueAction sets the same field to TRUE.
 */
package app.channels3;

import app.channels.Channel;
import app.events.ChannelCache;
import app.events.ChannelMeta;
import app.events.ChannelRepository;
import strings.StringDecoder;

public final class ClearOverrideAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final ClearOverrideAction INSTANCE = new ClearOverrideAction();

    public ClearOverrideAction() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        Channel channel = (Channel) value;
        StringDecoder.decode(-3003236931591795004L);
        ChannelCache cache = ChannelRepository.cache;
        // Because getOrCreateChannel is used, a channel without metadata gains an entry just to
        // hold the cleared value.
        ChannelMeta meta = cache.getOrCreateChannel(channel);
        StringDecoder.decode(-3003236918706893116L);
        meta.child = null;
        cache.channelSaveJob.schedule();
        return kotlin.Unit.INSTANCE;
    }
}
