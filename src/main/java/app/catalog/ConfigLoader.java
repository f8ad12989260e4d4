package app.catalog;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns MapsKt.emptyMap() on every call. It holds no state, so the one INSTANCE is shared.
 */
public final class ConfigLoader extends Lambda implements Function0 {
    public static final ConfigLoader INSTANCE = new ConfigLoader();

    @Override
    public Object invoke() {

        return MapsKt.emptyMap();
    }

    public ConfigLoader() {
        super(0);
    }
}
