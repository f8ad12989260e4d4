package util;

import android.provider.Settings;

import app.player.AppBase;

/** This device's identity. */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    /** The system's id of this device for the app (Settings.Secure.ANDROID_ID); "" when it has none. */
    public static String getId() {
        String id = Settings.Secure.getString(AppBase.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }
}
