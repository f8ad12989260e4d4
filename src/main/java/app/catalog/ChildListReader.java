/*
 * Runs once for each key of a JSON object. It looks up the channel stored under that key and reads
 * the value as an array, with each element turned into an item by ItemLoader. Nulls are dropped
 * and the list goes to the portal's listener. The array is read before the channel check, so the
 * reader moves past the value even when the key has no channel.
 */
package app.catalog;

import android.util.JsonReader;

import app.channels.Channel;
import app.json.JsonArrayHelper;
import strings.StringDecoder;

import java.util.List;
import java.util.Map;

public final class ChildListReader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final Map<String, Channel> items;
    public final JsonReader reader;
    public final PortalApi context;

    public ChildListReader(Map<String, Channel> map, JsonReader jsonReader, PortalApi portalApi) {
        super(1);
        this.items = map;
        this.reader = jsonReader;
        this.context = portalApi;
    }

    @Override
    public Object invoke(Object obj) {
        String key = (String) obj;
        StringDecoder.decode(-3003212269889581372L);
        Channel channel = items.get(key);
        List parsed = kotlin.collections.CollectionsKt.filterNotNull(JsonArrayHelper.readArray(reader, new ItemLoader(channel, context, reader)));

        // Nothing is reported for an unknown key or an empty list.
        if (channel != null && !parsed.isEmpty()) {
            context.listener.onLoaded(channel, parsed);
        }

        return kotlin.Unit.INSTANCE;
    }
}
