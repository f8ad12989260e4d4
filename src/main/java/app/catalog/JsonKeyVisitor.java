package app.catalog;

import android.util.JsonReader;

import app.common.JsonArrayHelper;
import app.player.Helpers;

import java.util.Map;

public final class JsonKeyVisitor extends ib.i_2 implements hb.l_2 {
    public final JsonReader reader;
    public final hb.l_2<Map<String, String>, xa.h_2> consumer;

    public JsonKeyVisitor(JsonReader jsonReader, hb.l_2<? super Map<String, String>, xa.h_2> function1) {
        super(1);
        this.reader = jsonReader;
        this.consumer = (hb.l_2<Map<String, String>, xa.h_2>) (hb.l_2) function1;
    }

    /**
     * Every value is either read as an object or skipped, so the reader stays lined up for the
     * next name.
     */
    @Override
    public Object invoke(Object obj) {
        try {
            String value = (String) obj;
            if (Helpers.matchesAt(-3003188089223704892L, -3003188110698541372L, value)) {
                JsonArrayHelper.readObject(reader, new ReadMapAction(reader, consumer));
            } else {
                // Values under other names are consumed unread.
                reader.skipValue();
            }
            return xa.h_2.a;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
