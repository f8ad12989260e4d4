package app.catalog;

import android.util.JsonReader;

import java.io.Reader;

import app.base.JsonArrayHelper;
import app.io.IoUtil;

/**
 * Walks a VOD info JSON stream in lenient mode and fills result through VodInfoFieldsReader.
 */
public final class VodInfoReader extends ib.i_2 implements hb.l_2 {
    public final SeriesParser.VodInfo result;

    public VodInfoReader(SeriesParser.VodInfo vodInfo) {
        super(1);
        this.result = vodInfo;
    }

    @Override
    public Object invoke(Object obj) {
        Reader it = (Reader) obj;
        JsonReader jsonReader = new JsonReader(it);
        SeriesParser.VodInfo vodInfo = this.result;
        try {
            jsonReader.setLenient(true);
            JsonArrayHelper.readEach(jsonReader, new VodInfoFieldsReader(jsonReader, vodInfo));
        } catch (Throwable th) {
            // The reader is closed on both paths; on failure the throwable is handed to
            // closeSafely and rethrown.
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
