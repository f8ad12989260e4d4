/*
 * Handles one field of a JSON object. When the field name matches a fixed key, the value is read
 * entry by entry with a ChannelParser. That parser shares this reader, the channel list, the feed
 * source and the category map. Any other field is skipped. The reader must be positioned at the
 * field's value when invoke runs.
 */
package app.catalog;

import android.util.JsonReader;

import app.channels.CategoryItem;
import app.channels.Channel;
import app.player.Helpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.json.JsonArrayHelper;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import java.util.HashMap;

public final class ItemFieldReader extends Lambda<Unit> implements Function1<String, Unit> {
    public final JsonReader reader;
    public final ArrayList<Channel> items;
    public final FeedSource context;
    public final HashMap<String, CategoryItem> itemsByKey;

    @Override
    public Unit invoke(String s) {
        try {
            if (Helpers.matchesAt(-3003171983096344892L, -3003172000276214076L, (String) s)) {
                JsonArrayHelper jsonarrayhelper = JsonArrayHelper.INSTANCE;
                // The ChannelParser fills the same channel list and category map passed in here,
                // so results build up in the caller's collections.
                JsonArrayHelper.forEachEntry(reader, new ChannelParser(reader, items, context, itemsByKey));
            } else reader.skipValue();
            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            // Reader errors such as IOException reach whoever drives the field loop unwrapped.
            throw rethrow(undeclared);
        }
    }

    public ItemFieldReader(JsonReader jsonreader, ArrayList<Channel> arraylist, FeedSource lazyValue, HashMap<String, CategoryItem> hashmap) {
        super(1);
        reader = jsonreader;
        items = arraylist;
        context = lazyValue;
        itemsByKey = hashmap;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
