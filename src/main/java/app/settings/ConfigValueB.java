/*
 * Hands out the static LogoSettings.LogoSource.visible field as it stands at each call rather than
 * a value captured once, for the top-level backup item.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class ConfigValueB extends Lambda implements Function1 {
    public static final ConfigValueB INSTANCE = new ConfigValueB();

    public ConfigValueB() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        StringDecoder.decode(-3003070724947374396L);
        LogoSettings.LogoSource logoSource = LogoSettings.LogoSource.INSTANCE;
        return LogoSettings.LogoSource.visible;
    }
}
