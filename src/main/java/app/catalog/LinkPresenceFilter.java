/*
 * Predicate that passes a channel only when its epgId is set. The single shared INSTANCE holds no
 * state.
 */
package app.catalog;

import app.channels.Channel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LinkPresenceFilter extends Lambda<Boolean> implements Function1<Channel, Boolean> {
    public static final LinkPresenceFilter INSTANCE = new LinkPresenceFilter();

    @Override
    public Boolean invoke(Channel channel) {

        // An empty epgId still passes; only null fails.
        boolean flag = ((Channel) channel).epgId != null;
        return flag;
    }

    public LinkPresenceFilter() {
        super(1);
    }
}
