package app.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Pins or unpins a category, the favourite mark of a category. */
public final class GroupPinUpdate extends Lambda<Unit> implements Function1<ChannelGroup, Unit> {
    public final boolean pinned;

    public GroupPinUpdate(boolean pinned) {
        super(1);
        this.pinned = pinned;
    }

    @Override
    public Unit invoke(ChannelGroup group) {
        group.pinned = pinned;
        return Unit.INSTANCE;
    }
}
