/*
 * Defers parsing: when invoked, it passes the stored portal, channel and reader to
 * PortalApi.parseEvent and returns the result. Nothing is read from the reader until invoke is
 * called.
 */
package app.catalog;

import android.util.JsonReader;

import app.channels.Channel;

public final class LazyGroupLoader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Channel item;
    public final PortalApi owner;
    public final JsonReader reader;

    public LazyGroupLoader(PortalApi portalApi, Channel channel, JsonReader jsonReader) {
        super(0);
        this.owner = portalApi;
        this.item = channel;
        this.reader = jsonReader;
    }

    @Override
    public Object invoke() {
        return PortalApi.parseEvent(owner, item, reader);
    }
}
