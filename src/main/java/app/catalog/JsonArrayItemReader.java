package app.catalog;

import android.util.JsonReader;

import java.util.List;
import java.util.Map;

import app.base.JsonArrayHelper;
import app.player.Helpers;

/**
 * Called with each key of the enclosing object; only the matching key's array is walked, item by
 * item, with JsonGroupEntryReader.
 */
public final class JsonArrayItemReader extends ib.i_2 implements hb.l_2 {
    public final JsonReader reader;
    public final hb.p_2<String, List<? extends Map<String, String>>, xa.h_2> callback;

    public JsonArrayItemReader(JsonReader reader, hb.p_2<? super String, ? super List<? extends Map<String, String>>, xa.h_2> callback) {
        super(1);
        this.reader = reader;
        this.callback = (hb.p_2<String, List<? extends Map<String, String>>, xa.h_2>) (hb.p_2) callback;
    }

    @Override
    public Object invoke(Object obj) {
        try {
            if (Helpers.matches(-3003188368396579132L, -3003188389871415612L, (String) obj)) {
                JsonReader jsonReader = this.reader;
                JsonArrayHelper.readEach(jsonReader, new JsonGroupEntryReader(jsonReader, callback));
            } else {
                // Every other value is skipped so the reader stays positioned on the next key.
                this.reader.skipValue();
            }
            return xa.h_2.a;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
