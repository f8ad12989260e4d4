/*
 * Opens a lenient JsonReader over the given Reader and walks it with JsonArrayHelper.readEach,
 * passing each key to a JsonTopLevelKeyHandler along with the shared SeriesTarget. The reader is
 * closed on both success and failure, and a close error is added as suppressed to a parse error.
 */
package app.catalog;

import android.util.JsonReader;

import java.io.Reader;

import app.json.JsonArrayHelper;
import kotlin.io.CloseableKt;

public final class VodInfoReader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * The target is mutated in place during the walk, and the caller reads it after invoke
     * returns.
     */
    public final SeriesParser.SeriesTarget result;

    public VodInfoReader(SeriesParser.SeriesTarget vodInfo) {
        super(1);
        this.result = vodInfo;
    }

    @Override
    public Object invoke(Object obj) {
        Reader it = (Reader) obj;
        JsonReader jsonReader = new JsonReader(it);
        SeriesParser.SeriesTarget vodInfo = this.result;
        try {
            jsonReader.setLenient(true);
            JsonArrayHelper.readEach(jsonReader, new JsonTopLevelKeyHandler(jsonReader, vodInfo));
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(jsonReader, th);
            }
        }
        CloseableKt.closeFinally(jsonReader, null);
        return kotlin.Unit.INSTANCE;
    }
}
