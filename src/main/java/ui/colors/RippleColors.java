package ui.colors;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

/**
 * Helper class for dealing with ripple colors.
 */
public class RippleColors {

    public static final String TAG = RippleColors.class.getSimpleName();

    /**
     * State set of an enabled, pressed view, used to read the pressed color out of a list.
     */
    public static final int[] enabledPressedStates = new int[] {
            android.R.attr.state_enabled, android.R.attr.state_pressed
    };

    /**
     * Returns the given list, or a transparent one for null. On API 27 and lower a warning is
     * logged when the default color is transparent but the enabled and pressed color is not.
     */
    public static ColorStateList ensureNonTransparentDefault(ColorStateList defaults) {
        if (defaults != null) {
            // Checked only on API 27 and lower, where the default color finishes ripple
            // animations. A transparent default with an opaque pressed color gets a warning.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1
                    && Color.alpha(defaults.getDefaultColor()) == 0
                    && Color.alpha(defaults.getColorForState(enabledPressedStates, 0)) != 0) {
                Log.w(TAG, "Use a non-transparent "
                        + "color for the default color as it will be used to finish "
                        + "ripple animations.");
            }
            return defaults;
        }
        return ColorStateList.valueOf(Color.TRANSPARENT);
    }

    /**
     * Returns true if the supplied states contain the enabled state together with a focused,
     * pressed or hovered state.
     */
    public static boolean isInteractiveState(int[] stateSet) {
        boolean hasEnabledState = false;
        boolean hasInteractiveState = false;
        // An empty array gives false and the order of states does not matter. A null array throws.
        for (int state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                hasEnabledState = true;
            } else if (state == android.R.attr.state_focused
                    || state == android.R.attr.state_pressed
                    || state == android.R.attr.state_hovered) {
                hasInteractiveState = true;
            }
        }
        return hasEnabledState && hasInteractiveState;
    }
}
