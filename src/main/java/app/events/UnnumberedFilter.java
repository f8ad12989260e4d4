package app.events;

import app.channels.Channel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Channels without a channel number; indexPrograms gives them the free numbers. */
public final class UnnumberedFilter extends Lambda<Boolean> implements Function1<Object, Boolean> {
    public static final UnnumberedFilter INSTANCE = new UnnumberedFilter();

    public UnnumberedFilter() {
        super(1);
    }

    @Override
    public Boolean invoke(Object item) {
        return ((Channel) item).sortOrder <= 0;
    }
}
