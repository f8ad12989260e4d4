package app.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Gives a channel the place after index (its 1-based position) in its list. */
public final class SetOrder extends Lambda<Unit> implements Function1<ChannelMeta, Unit> {
    public final int index;

    public SetOrder(int index) {
        super(1);
        this.index = index;
    }

    @Override
    public Unit invoke(ChannelMeta meta) {
        meta.order = index + 1;
        return Unit.INSTANCE;
    }
}
