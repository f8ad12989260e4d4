/*
 * Takes a character Reader, wraps it in a lenient JsonReader, and drives JsonArrayHelper.readEach
 * with a JsonArrayItemReader. Each top-level key is either expanded for the callback or skipped.
 * The JsonReader, and with it the underlying Reader, is closed whether parsing finishes or throws.
 */
package app.catalog;

import android.util.JsonReader;

import java.io.Reader;
import java.util.List;
import java.util.Map;

import app.json.JsonArrayHelper;
import kotlin.io.CloseableKt;
import strings.StringDecoder;

public final class JsonArrayStreamReader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function2<String, List<? extends Map<String, String>>, kotlin.Unit> callback;

    public JsonArrayStreamReader(kotlin.jvm.functions.Function2<? super String, ? super List<? extends Map<String, String>>, kotlin.Unit> callback) {
        super(1);
        this.callback = (kotlin.jvm.functions.Function2<String, List<? extends Map<String, String>>, kotlin.Unit>) (kotlin.jvm.functions.Function2) callback;
    }

    @Override
    public Object invoke(Object obj) {
        Reader it = (Reader) obj;
        StringDecoder.decode(-3003188402756317500L);
        JsonReader jsonReader = new JsonReader(it);
        kotlin.jvm.functions.Function2 callback = this.callback;
        try {
            // Lenient mode makes the parser accept input that strict JSON rules would reject,
            // instead of failing on it.
            jsonReader.setLenient(true);
            JsonArrayHelper.readEach(jsonReader, new JsonArrayItemReader(jsonReader, callback));
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                // closeFinally closes the reader and attaches any close failure to th as a
                // suppressed exception, so the parse error is the one that propagates.
                CloseableKt.closeFinally(jsonReader, th);
            }
        }
        CloseableKt.closeFinally(jsonReader, null);
        return kotlin.Unit.INSTANCE;
    }
}
