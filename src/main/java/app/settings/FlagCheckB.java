/*
 * Returns Boolean.TRUE only if DeviceUtils.isRestricted() is false and the static
 * LogoSource.enabled flag is true, checked in that order on every call, for the entry that runs
 * ExportBackupIntent.
 */
package app.settings;

import app.core.DeviceUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class FlagCheckB extends Lambda implements Function1 {
    public static final FlagCheckB INSTANCE = new FlagCheckB();

    public FlagCheckB() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        StringDecoder.decode(-3003067353398047036L);
        boolean z = false;
        if (!DeviceUtils.INSTANCE.isRestricted()) {

            LogoSettings.LogoSource logoSource = LogoSettings.LogoSource.INSTANCE;
            if (LogoSettings.LogoSource.enabled) {
                z = true;
            }
        }
        return Boolean.valueOf(z);
    }
}
