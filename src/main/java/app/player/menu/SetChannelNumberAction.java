/*
 * Updates a ChannelMeta's audio delay from the stored long: 0 clears it to null, and any other
 * value is narrowed to int, so 250 is stored as 250.
 */
package app.player.menu;

import app.events.ChannelMeta;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetChannelNumberAction extends Lambda implements Function1 {
    public final long number;

    @Override
    public Object invoke(Object obj) {
        ((ChannelMeta) obj).audioDelay = number == 0 ? null : (int) number;
        return Unit.INSTANCE;
    }

    public SetChannelNumberAction(long j) {
        super(1);
        this.number = j;
    }
}
