package app.player;

import android.content.Context;

import app.core.DeviceUtils;

/** Toasts of string resources. */
public final class Toasts {
    private Toasts() {
    }

    /** Shows the string resource as a toast through deviceUtils; duration as in showToast. */
    public static void show(int textRes, DeviceUtils deviceUtils, Context context, Number duration) {
        Context owner = context != null ? context : AppBase.getInstance();
        deviceUtils.showToast(context, owner.getString(textRes), duration);
    }
}
