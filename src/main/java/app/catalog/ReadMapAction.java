/*
 * Deferred action that reads one JSON object from the captured JsonReader into a fresh string map
 * through MapFieldReader, then hands the finished map to the callback. invoke does the reading, so
 * the reader must be positioned at the object when it runs.
 */
package app.catalog;

import android.util.JsonReader;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.json.JsonArrayHelper;

import java.util.HashMap;
import java.util.Map;

public final class ReadMapAction extends Lambda implements Function0 {
    public final Function1<Map<String, String>, Unit> $callback;
    public final JsonReader $reader;

    public ReadMapAction(JsonReader jsonReader, Function1<? super Map<String, String>, Unit> function1) {
        super(0);
        this.$reader = jsonReader;
        this.$callback = (Function1<Map<String, String>, Unit>) (Function1) function1;
    }

    @Override
    public Object invoke() {
        HashMap<String, String> map = new HashMap<>();
        JsonArrayHelper jsonArrayHelper = JsonArrayHelper.INSTANCE;
        JsonReader jsonReader = this.$reader;
        // The callback runs only after readObject returns, so if reading throws, the callback is
        // never called and the map is dropped.
        JsonArrayHelper.readObject(jsonReader, new MapFieldReader(jsonReader, map));
        this.$callback.invoke(map);
        return Unit.INSTANCE;
    }
}
