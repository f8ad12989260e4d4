/*
 * Output half of a string extra field. For a ChannelMeta it writes the key and its value to the
 * JsonWriter when extras holds a value under the key. It writes nothing when the key is absent or
 * maps to null.
 */
package app.events;

import android.util.JsonWriter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class StringMetaWriter extends Lambda implements Function2 {
    public final String key;

    @Override
    public Object invoke(Object obj, Object obj2) {
        try {
            ChannelMeta channelMeta = (ChannelMeta) obj;
            JsonWriter jsonWriter = (JsonWriter) obj2;
            Object obj3 = channelMeta.extras.get(this.key);
            if (obj3 != null) {
                // The stored value must be a String; any other type under this key fails the cast
                // with ClassCastException.
                jsonWriter.name(this.key).value((String) obj3);
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // IOException from the JsonWriter escapes unchanged.
            throw sneakyThrow(throwable);
        }
    }

    public StringMetaWriter(String str) {
        super(2);
        this.key = str;
    }

    // Rethrows checked exceptions of the writer without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
