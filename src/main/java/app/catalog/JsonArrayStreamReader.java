package app.catalog;

import android.util.JsonReader;

import java.io.Reader;
import java.util.List;
import java.util.Map;

import app.base.JsonArrayHelper;
import app.io.IoUtil;
import strings.StringDecoder;

/**
 * Entry point for a JSON stream: wraps the Reader leniently and hands each top-level key to
 * JsonArrayItemReader with the same callback.
 */
public final class JsonArrayStreamReader extends ib.i_2 implements hb.l_2 {
    public final hb.p_2<String, List<? extends Map<String, String>>, xa.h_2> callback;

    public JsonArrayStreamReader(hb.p_2<? super String, ? super List<? extends Map<String, String>>, xa.h_2> callback) {
        super(1);
        this.callback = (hb.p_2<String, List<? extends Map<String, String>>, xa.h_2>) (hb.p_2) callback;
    }

    @Override
    public Object invoke(Object obj) {
        Reader it = (Reader) obj;
        StringDecoder.decode(-3003188402756317500L);
        JsonReader jsonReader = new JsonReader(it);
        hb.p_2 callback = this.callback;
        try {
            jsonReader.setLenient(true);
            JsonArrayHelper.readEach(jsonReader, new JsonArrayItemReader(jsonReader, callback));
        } catch (Throwable th) {
            // The JSON reader is closed whether parsing succeeds or throws, and the original
            // throwable propagates.
            try {
                throw th;
            } finally {
                IoUtil.closeSafely(jsonReader, th);
            }
        }
        IoUtil.closeSafely(jsonReader, null);
        return xa.h_2.a;
    }
}
