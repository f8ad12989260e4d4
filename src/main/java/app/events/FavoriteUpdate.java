package app.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Marks or unmarks a channel as favourite in its stored settings. */
public final class FavoriteUpdate extends Lambda<Unit> implements Function1<ChannelMeta, Unit> {
    public final boolean favorite;

    public FavoriteUpdate(boolean favorite) {
        super(1);
        this.favorite = favorite;
    }

    @Override
    public Unit invoke(ChannelMeta meta) {
        meta.fav = favorite;
        return Unit.INSTANCE;
    }
}
