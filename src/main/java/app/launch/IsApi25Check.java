/*
 * Support check that buildExtra attaches to its createLocal entry; it returns true only when
 * DeviceInfo.apiLevel is non-null and exactly 25.
 */
package app.launch;

import app.device.DeviceInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IsApi25Check extends Lambda implements Function0 {
    public static final IsApi25Check INSTANCE = new IsApi25Check();

    public IsApi25Check() {
        super(0);
    }

    @Override
    public Object invoke() {
        DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
        Integer apiLevel = DeviceInfo.apiLevel;
        // For level 24 or 26 the result is false.
        return apiLevel != null && apiLevel.intValue() == 25;
    }
}
