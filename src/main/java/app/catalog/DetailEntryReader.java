package app.catalog;

import android.util.JsonReader;

import java.util.List;

import app.channels.Channel;
import app.json.JsonArrayHelper;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Called with each key of a one-channel guide reply: the key's array of programmes is read for
 * the channel and, when there are any, handed to the loader's listener.
 */
public final class DetailEntryReader extends Lambda<Unit> implements Function1<String, Unit> {
    public final JsonReader reader;
    public final PortalApi api;
    public final Channel channel;

    public DetailEntryReader(JsonReader reader, PortalApi api, Channel channel) {
        super(1);
        this.reader = reader;
        this.api = api;
        this.channel = channel;
    }

    @Override
    public Unit invoke(String key) {
        List events = CollectionsKt.filterNotNull(JsonArrayHelper.readArray(reader, new ItemLoader(channel, api, reader)));
        if (!events.isEmpty()) {
            api.listener.onLoaded(channel, events);
        }
        return Unit.INSTANCE;
    }
}
