package app.catalog;

import base.StringUtils;
import functions.Function0;
import internal.LambdaBase;

/**
 * Returns StringUtils.empty() on every call. It holds no state, so the one INSTANCE is shared.
 */
public final class ConfigLoader extends LambdaBase implements Function0 {
    public static final ConfigLoader INSTANCE = new ConfigLoader();

    @Override
    public Object invoke() {

        return StringUtils.empty();
    }

    public ConfigLoader() {
        super(0);
    }
}
