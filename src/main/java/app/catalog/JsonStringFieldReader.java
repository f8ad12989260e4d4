package app.catalog;

import android.util.JsonReader;

import app.compat.ObjectUtils;
import app.player.Helpers;
import strings.StringDecoder;

/**
 * Per-key handler that copies one matching string field into valueHolder and consumes every other
 * value.
 */
public final class JsonStringFieldReader extends ib.i_2 implements hb.l_2 {
    public final ib.p_2<String> valueHolder;
    public final JsonReader reader;

    public JsonStringFieldReader(ib.p_2<String> valueHolder, JsonReader reader, String key) {
        super(1);
        this.valueHolder = valueHolder;
        this.reader = reader;
    }

    @Override
    public Object invoke(Object obj) {
        try {
            String str = (String) obj;
            if (Helpers.matches(-3003207038619414844L, -3003207060094251324L, str)) {
                // A later matching key overwrites the value stored by an earlier one.
                this.valueHolder.e = this.reader.nextString();
            } else if (ObjectUtils.areEqual(str, StringDecoder.decode(-3003207077274120508L))) {
                // Both remaining branches skip, so no other field is read.
                this.reader.skipValue();
            } else {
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
