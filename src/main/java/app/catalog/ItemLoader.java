/*
 * Produces one programme event for a channel from the JSON value at the reader's current position,
 * using PortalApi.parseEvent.
 */
package app.catalog;

import android.util.JsonReader;

import app.channels.Channel;
import app.epg.EventRecord;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ItemLoader extends Lambda<EventRecord> implements Function0<EventRecord> {
    public final Channel item;
    public final PortalApi loader;
    public final JsonReader reader;

    @Override
    public EventRecord invoke() {
        Channel channel = item;
        // With no channel, null is returned and the entry is skipped, so the array read moves on.
        if (channel == null) {
            try {
                reader.skipValue();
            } catch (java.io.IOException e) {
                // The IOException from skipValue is wrapped in IllegalStateException because
                // invoke cannot throw a checked exception.
                throw new IllegalStateException(e);
            }
            return null;
        }

        return PortalApi.parseEvent(loader, channel, reader);
    }

    public ItemLoader(Channel channel, PortalApi portalApi, JsonReader jsonreader) {
        super(0);
        item = channel;
        loader = portalApi;
        reader = jsonreader;
    }
}
