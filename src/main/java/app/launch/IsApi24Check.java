/*
 * Support check that buildExtra attaches to its createWithKeys entry; it returns true only when
 * DeviceInfo.apiLevel is non-null and exactly 24.
 */
package app.launch;

import app.device.DeviceInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IsApi24Check extends Lambda implements Function0 {
    public static final IsApi24Check INSTANCE = new IsApi24Check();

    public IsApi24Check() {
        super(0);
    }

    @Override
    public Object invoke() {
        DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
        Integer apiLevel = DeviceInfo.apiLevel;
        // A null level yields false instead of an unboxing NullPointerException.
        return apiLevel != null && apiLevel.intValue() == 24;
    }
}
