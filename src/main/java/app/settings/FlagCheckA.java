/*
 * Decides a Boolean from two global sources: true only when DeviceUtils reports that the device is
 * not restricted and LogoSettings.LogoSource.enabled is set, and BackupSettings pairs it with
 * TitleString in the file group.
 */
package app.settings;

import app.core.DeviceUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class FlagCheckA extends Lambda implements Function1 {
    public static final FlagCheckA INSTANCE = new FlagCheckA();

    public FlagCheckA() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        StringDecoder.decode(-3003067155829551420L);
        boolean z = false;
        // When restricted, the enabled flag is not read at all and false is returned.
        if (!DeviceUtils.INSTANCE.isRestricted()) {

            LogoSettings.LogoSource logoSource = LogoSettings.LogoSource.INSTANCE;
            if (LogoSettings.LogoSource.enabled) {
                z = true;
            }
        }
        return Boolean.valueOf(z);
    }
}
