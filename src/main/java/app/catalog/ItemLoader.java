package app.catalog;

import android.util.JsonReader;

import app.channels.Channel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred parse of one channel from the shared reader.
 */
public final class ItemLoader extends Lambda<Channel> implements Function0<Channel> {
    public final Channel item;
    public final PortalApi loader;
    public final JsonReader reader;

    @Override
    public Channel invoke() {
        Channel channel = item;
        // With no channel, null is returned and the reader is left untouched.
        if (channel == null) return null;

        return PortalApi.parseChannel(loader, channel, reader);
    }

    public ItemLoader(Channel channel, PortalApi portalApi, JsonReader jsonreader) {
        super(0);
        item = channel;
        loader = portalApi;
        reader = jsonreader;
    }
}
