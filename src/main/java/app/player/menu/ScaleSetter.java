/*
 * A one-argument callback that writes one fixed integer into a channel's metadata under the "sx"
 * extra key.
 */
package app.player.menu;

import app.events.ChannelMeta;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ScaleSetter extends Lambda implements Function1 {
    public final int value;

    public ScaleSetter(int i) {
        super(1);
        this.value = i;
    }

    @Override
    public Object invoke(Object obj) {
        ChannelMeta channelMeta = (ChannelMeta) obj;
        // For example, a value of 120 is stored as the Integer 120. Only the value 100 is treated
        // differently.
        int value = this.value;
        // 100 is stored as no value.
        channelMeta.setExtra("sx", value == 100 ? null : Integer.valueOf(value));
        return Unit.INSTANCE;
    }
}
