package app.launch;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The default attributes of a provider that has none: an empty map on each call.
 */
public final class NoExtras extends Lambda<Map<String, String>> implements Function0<Map<String, String>> {
    public static final NoExtras INSTANCE = new NoExtras();

    public NoExtras() {
        super(0);
    }

    @Override
    public Map<String, String> invoke() {
        return MapsKt.emptyMap();
    }
}
