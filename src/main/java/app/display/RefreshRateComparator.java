/*
 * Comparator function that ranks display modes by rounded refresh rate. DisplayModeSelector sorts
 * its native-size list, preferredModeIds, with the shared instance. invoke casts both arguments to
 * Display.Mode and delegates to compareModes.
 */
package app.display;

import android.view.Display;

public final class RefreshRateComparator extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2
{
    public static final RefreshRateComparator instance = new RefreshRateComparator();

    public RefreshRateComparator() {
        super(2);
    }

    @Override
    public Object invoke(final Object o, final Object o1) {
        return this.compareModes((Display.Mode) o, (Display.Mode) o1);
    }

    // Prefers 100, 50, 120 and 60 Hz in that order, then higher rates
    public final int compareModes(final Display.Mode mode, final Display.Mode mode2) {
        // Rounding first makes 59.94 count as 60 and 119.88 as 120.
        final int rate = kotlin.math.MathKt.roundToInt(mode.getRefreshRate());
        final int rate2 = kotlin.math.MathKt.roundToInt(mode2.getRefreshRate());
        if (rate == 100 && rate2 != 100) {
            return -1;
        }
        if (rate2 == 100 && rate != 100) {
            return 1;
        }
        if (rate == 50 && rate2 != 50) {
            return -1;
        }
        if (rate2 == 50 && rate != 50) {
            return 1;
        }
        if (rate == 120 && rate2 != 120) {
            return -1;
        }
        if (rate2 == 120 && rate != 120) {
            return 1;
        }
        if (rate == 60 && rate2 != 60) {
            return -1;
        }
        if (rate2 == 60 && rate != 60) {
            return 1;
        }
        // Among rates outside the preferred four, e.g. 30 and 24, the higher one (30) sorts first;
        // any of the four sorts ahead of both.
        if (rate > rate2) {
            return -1;
        }
        if (rate < rate2) {
            return 1;
        }
        return 0;
    }
}
