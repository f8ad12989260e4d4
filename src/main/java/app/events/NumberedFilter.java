package app.events;

import app.channels.Channel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Channels that came with a channel number from their playlist. */
public final class NumberedFilter extends Lambda<Boolean> implements Function1<Object, Boolean> {
    public static final NumberedFilter INSTANCE = new NumberedFilter();

    public NumberedFilter() {
        super(1);
    }

    @Override
    public Boolean invoke(Object item) {
        return ((Channel) item).sortOrder > 0;
    }
}
