/*
 * Support check that buildExtra attaches to its DriveProviderFactory entry; it returns true only
 * when DeviceInfo.apiLevel is non-null and equals 25.
 */
package app.launch;

import app.device.DeviceInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IsApi25CheckAlt extends Lambda implements Function0 {
    public static final IsApi25CheckAlt INSTANCE = new IsApi25CheckAlt();

    public IsApi25CheckAlt() {
        super(0);
    }

    @Override
    public Object invoke() {
        DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
        Integer apiLevel = DeviceInfo.apiLevel;
        // The null test comes first, so an unknown level gives false without unboxing.
        return apiLevel != null && apiLevel.intValue() == 25;
    }
}
