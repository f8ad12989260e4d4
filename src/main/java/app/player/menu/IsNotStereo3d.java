/*
 * Predicate that ignores its argument and is true only when the parental lock setting is off and
 * the stereo mode setting is none of the four side-by-side values.
 */
package app.player.menu;

import app.settings.AppSettings2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IsNotStereo3d extends Lambda implements Function1 {
    public static final IsNotStereo3d INSTANCE = new IsNotStereo3d();

    public IsNotStereo3d() {
        super(1);
    }

    @Override
    public Object invoke(Object playback) {
        boolean z = false;
        // With the parental lock on, the stereo setting is never read and the result is false.
        if (!AppSettings2.parentalLock.getBoolean(false)) {
            String string = AppSettings2.stereoMode.getString(false);
            // Side-by-side stereo modes hide this item
            boolean sideBySide = false;
            // A null stereo mode is treated like any unlisted value and does not hide the item.
            if (string != null) {
                switch (string) {
                    case "sbs":
                        sideBySide = true;
                        break;
                    case "sbs_h":
                        sideBySide = true;
                        break;
                    case "sbs_l":
                        sideBySide = true;
                        break;
                    case "sbs_s":
                        sideBySide = true;
                        break;
                    default:
                        break;
                }
            }
            // Example: with the lock off, "sbs_h" gives false while null or any other string gives
            // true.
            if (!sideBySide) {
                z = true;
            }
        }
        return z;
    }
}
