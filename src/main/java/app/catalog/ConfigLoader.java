package app.catalog;

import base.StringUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns StringUtils.empty() on every call. It holds no state, so the one INSTANCE is shared.
 */
public final class ConfigLoader extends Lambda implements Function0 {
    public static final ConfigLoader INSTANCE = new ConfigLoader();

    @Override
    public Object invoke() {

        return StringUtils.empty();
    }

    public ConfigLoader() {
        super(0);
    }
}
