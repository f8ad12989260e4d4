package androidx.fragment.app;

import android.content.Context;

import app.core.DeviceUtils;
import app.player.Toasts;
import strings.StringDecoder;

/**
 * A toast helper that the shrinker moved out of its callers.
 */
public final class n_2 {

    private n_2() {
    }

    /**
     * Shows the app's string resource resId as a toast (context null: the application's). The
     * text for id is decoded and dropped, as in android.support.v4.media.c_2.a.
     */
    public static void c(int resId, long id, DeviceUtils deviceUtils, Context context, Number duration) {
        StringDecoder.decode(id);
        Toasts.show(resId, deviceUtils, context, duration);
    }
}
