package app.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Hides or shows a channel in its stored settings: ChannelGuide.setFlag applies it for the hide and
 * show rows of the channel's management menu (ChannelSaveAction, ChannelUpdateAction).
 */
public final class FavoriteUpdate extends Lambda<Unit> implements Function1<ChannelMeta, Unit> {
    public final boolean hidden;

    public FavoriteUpdate(boolean hidden) {
        super(1);
        this.hidden = hidden;
    }

    @Override
    public Unit invoke(ChannelMeta meta) {
        meta.hide = hidden;
        return Unit.INSTANCE;
    }
}
