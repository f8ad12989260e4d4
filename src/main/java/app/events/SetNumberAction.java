/*
 * Overwrites ChannelMeta.codec with the held number, null included.
 * AppInitializer.setChannelNumber passes it to update after turning the default number into null.
 */
package app.events;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Stores the given number into ChannelMeta.codec.
 */
public final class SetNumberAction extends Lambda implements Function1 {
    public final Integer number;

    public SetNumberAction(Integer number) {
        super(1);
        this.number = number;
    }

    @Override
    public Object invoke(Object p) {
        ChannelMeta meta = (ChannelMeta) p;
        meta.codec = number;
        return Unit.INSTANCE;
    }
}
