package app.settings;

import functions.Function1;
import lambdas.LambdaBase;
import strings.StringDecoder;

public final class DefaultItemLimit extends LambdaBase implements Function1 {
    public static final DefaultItemLimit INSTANCE = new DefaultItemLimit();

    public DefaultItemLimit() {
        super(1);
    }

    /**
     * Always 75, whatever the state. The value is fixed here and not read from any setting.
     */
    @Override
    public final Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        StringDecoder.decode(-3003070712062472508L);
        return 75;
    }
}
