package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LogoDefaultProvider extends Lambda implements Function1 {
    public static final LogoDefaultProvider INSTANCE = new LogoDefaultProvider();

    public LogoDefaultProvider() {
        super(1);
    }

    /**
     * Reads LogoSettings.LogoSource.defaultSource at call time, so later changes to that field are
     * returned.
     */
    @Override
    public Object invoke(Object o) {
        return LogoSettings.LogoSource.defaultSource;
    }
}
