package app.catalog;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Takes a portal reply whose payload lists its entries under "data" and hands each entry, as a
 * map of its values as text, to the parser.
 */
public final class ResponseCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final MapItemParser parser;

    public ResponseCallback(MapItemParser parser) {
        super(1);
        this.parser = parser;
    }

    @Override
    public Unit invoke(String reply) {
        JSONObject js = RequestRunner.payload(reply);
        JSONArray data = js != null ? js.optJSONArray("data") : null;
        for (int i = 0; data != null && i < data.length(); i++) {
            JSONObject entry = data.optJSONObject(i);
            if (entry == null) {
                continue;
            }
            HashMap<String, String> values = new HashMap<>();
            for (Iterator<String> keys = entry.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, entry.optString(key));
            }
            parser.invoke(values);
        }
        return Unit.INSTANCE;
    }
}
