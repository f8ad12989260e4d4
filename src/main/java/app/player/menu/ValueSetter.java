/*
 * A one-argument callback that stores one fixed audio delay in a channel's metadata and returns
 * Unit.
 */
package app.player.menu;

import app.events.ChannelMeta;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ValueSetter extends Lambda implements Function1 {
    public final long value;

    public ValueSetter(long value) {
        super(1);
        this.value = value;
    }

    @Override
    public Object invoke(Object obj) {
        ChannelMeta channelMeta = (ChannelMeta) obj;
        // The long is narrowed to int, so values outside the int range wrap. For example, 250 is
        // stored as the Integer 250.
        long j = this.value;
        // Zero clears the stored value.
        channelMeta.audioDelay = j == 0L ? null : Integer.valueOf((int) j);
        return Unit.INSTANCE;
    }
}
