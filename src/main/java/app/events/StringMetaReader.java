/*
 * Input half of a string extra field. Given the extras HashMap and a JsonReader positioned on the
 * value, it stores nextString() under its key and replaces any earlier value.
 */
package app.events;

import android.util.JsonReader;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

public final class StringMetaReader extends Lambda implements Function2 {
    public final String key;

    @Override
    public Object invoke(Object obj, Object obj2) {
        try {
            ((HashMap) obj).put(this.key, ((JsonReader) obj2).nextString());
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // nextString accepts a number as text but throws on null or non-scalar tokens. That
            // exception, and any IOException, leaves here unchanged.
            throw sneakyThrow(throwable);
        }
    }

    public StringMetaReader(String str) {
        super(2);
        this.key = str;
    }

    // Rethrows checked exceptions of the reader without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
