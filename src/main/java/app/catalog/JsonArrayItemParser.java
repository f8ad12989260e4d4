/*
 * Flattens each object of a JSON array into a key-to-string HashMap and hands it to
 * VodSource.addItemFromMap. That method may append one Channel to the shared channels list, using
 * categories to resolve its category. Any exception propagates unchanged through rethrow.
 */
package app.catalog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.channels.CategoryItem;
import app.channels.Channel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class JsonArrayItemParser extends Lambda implements Function1 {
    public final VodSource vodSource;
    public final List<CategoryItem> categories;
    public final ArrayList<Channel> channels;

    @Override
    public Object invoke(Object o) {
        try {
            JSONArray array = (JSONArray) o;
            int length = array.length();
            // Each element must be a JSONObject; otherwise getJSONObject throws and the loop ends,
            // leaving channels from earlier elements already added.
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                HashMap map = new HashMap<>();
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // optString renders every value as text, so numbers and nested structures
                    // reach addItemFromMap as strings.
                    String value = jsonObject.optString(key);
                    map.put(key, value);
                }
                VodSource.addItemFromMap(vodSource, map, categories, channels);
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public JsonArrayItemParser(VodSource vodSource, List<? extends CategoryItem> categories, ArrayList<Channel> channels) {
        super(1);
        this.vodSource = vodSource;
        this.categories = (List<CategoryItem>) categories;
        this.channels = channels;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
