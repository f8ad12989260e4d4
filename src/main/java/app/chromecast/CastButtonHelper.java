package app.chromecast;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.common.AppGlobals;

/**
 * Wires the player's cast button: a click opens the system's cast screen, where a cast device is
 * chosen and connected (the cast state then shows or hides the button).
 */
public final class CastButtonHelper {
    private CastButtonHelper() {
    }

    public static void attach(Activity activity, View button) {
        button.setOnClickListener(v -> {
            try {
                activity.startActivity(new Intent("android.settings.CAST_SETTINGS"));
            } catch (Exception e) {
                AppGlobals.INSTANCE.logError(e, null);
            }
        });
    }
}
