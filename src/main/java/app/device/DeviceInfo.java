package app.device;

import android.os.Build;

/**
 * Facts about the device the app runs on.
 */
public final class DeviceInfo {
    public static final DeviceInfo INSTANCE = new DeviceInfo();

    /** The Android API level of the running system. */
    public static final Integer apiLevel = Build.VERSION.SDK_INT;

    private DeviceInfo() {
    }
}
