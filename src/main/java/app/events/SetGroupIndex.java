package app.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Gives a category the place after index (its 1-based position) in the category list. */
public final class SetGroupIndex extends Lambda<Unit> implements Function1<ChannelGroup, Unit> {
    public final int index;

    public SetGroupIndex(int index) {
        super(1);
        this.index = index;
    }

    @Override
    public Unit invoke(ChannelGroup group) {
        group.order = index + 1;
        return Unit.INSTANCE;
    }
}
