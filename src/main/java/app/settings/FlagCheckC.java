/*
 * Applies the same test as FlagCheckA and FlagCheckB, restriction first and then
 * LogoSource.enabled, and returns true only when both allow it. BackupSettings attaches it to the
 * entry that runs ImportBackupIntent, and editing one of the three does not change the others.
 */
package app.settings;

import app.core.DeviceUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class FlagCheckC extends Lambda implements Function1 {
    public static final FlagCheckC INSTANCE = new FlagCheckC();

    public FlagCheckC() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        StringDecoder.decode(-3003068482974445884L);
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
