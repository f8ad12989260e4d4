/*
 * Comparator function used by DisplayModeSelector.applyBestMode to sort matching display modes
 * against a content refresh rate fixed at construction. invoke casts both arguments to
 * Display.Mode and delegates to compareModes, and the first mode after sorting is the one applied.
 */
package app.display;

import android.view.Display;

public final class ModeOrderComparator extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2
{
    public final double $refreshRate;

    public ModeOrderComparator(final double $refreshRate) {
        super(2);
        this.$refreshRate = $refreshRate;
    }

    @Override
    public Object invoke(final Object o, final Object o1) {
        return this.compareModes((Display.Mode) o, (Display.Mode) o1);
    }

    // Orders by resolution, then by closeness of the refresh rate to the content rate, higher rates first
    public final int compareModes(final Display.Mode mode, final Display.Mode mode2) {
        if (mode.getPhysicalWidth() < mode2.getPhysicalWidth()) {
            return -1;
        }
        if (mode.getPhysicalWidth() > mode2.getPhysicalWidth()) {
            return 1;
        }
        if (mode.getPhysicalHeight() < mode2.getPhysicalHeight()) {
            return -1;
        }
        if (mode.getPhysicalHeight() > mode2.getPhysicalHeight()) {
            return 1;
        }
        // An exact float match with the content rate wins only when the two rates differ; for 50
        // Hz content, a 50 Hz mode sorts before 60 Hz.
        if (!(mode.getRefreshRate() == mode2.getRefreshRate()) && mode.getRefreshRate() == (float)this.$refreshRate) {
            return -1;
        }
        if (!(mode.getRefreshRate() == mode2.getRefreshRate()) && mode2.getRefreshRate() == (float)this.$refreshRate) {
            return 1;
        }
        // Distance is measured against multiples and fractions. For 25 Hz content, a 50 Hz mode
        // scores |25 - 50 / 2| = 0 and a 60 Hz mode |25 - 60 / 2| = 5, so 50 Hz comes first.
        if (DisplayModeSelector.refreshRateDistance(DisplayModeSelector.instance, mode.getRefreshRate(), this.$refreshRate) < DisplayModeSelector.refreshRateDistance(DisplayModeSelector.instance, mode2.getRefreshRate(), this.$refreshRate)) {
            return -1;
        }
        if (DisplayModeSelector.refreshRateDistance(DisplayModeSelector.instance, mode.getRefreshRate(), this.$refreshRate) > DisplayModeSelector.refreshRateDistance(DisplayModeSelector.instance, mode2.getRefreshRate(), this.$refreshRate)) {
            return 1;
        }
        // Ties go to the higher rate. For 30 Hz content, 60 and 120 Hz both score 0, so 120 Hz
        // sorts first.
        if (mode.getRefreshRate() > mode2.getRefreshRate()) {
            return -1;
        }
        if (mode.getRefreshRate() < mode2.getRefreshRate()) {
            return 1;
        }
        return 0;
    }
}
