/*
 * Orders Display.Mode objects by pixel count times refresh rate, smallest first. For example,
 * 1920×1080 at 60 gives 124,416,000 and sorts before 3840×2160 at 30, which gives 248,832,000.
 */
package app.display;

import android.view.Display;

import java.util.Comparator;

public final class DisplayModeComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        Display.Mode mode = (Display.Mode) obj;
        int physicalHeight = mode.getPhysicalHeight();
        float physicalWidth = mode.getPhysicalWidth() * physicalHeight;
        Float valueOf = Float.valueOf(mode.getRefreshRate() * physicalWidth);
        Display.Mode mode2 = (Display.Mode) obj2;
        int physicalHeight2 = mode2.getPhysicalHeight();
        float physicalWidth2 = mode2.getPhysicalWidth() * physicalHeight2;
        return kotlin.comparisons.ComparisonsKt.compareValues(valueOf, Float.valueOf(mode2.getRefreshRate() * physicalWidth2));
    }
}
