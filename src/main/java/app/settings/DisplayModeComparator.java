package app.settings;

import android.view.Display;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * A comparator that orders display modes by the key physical height * 100 + refresh rate.
 */
public final class DisplayModeComparator<T> implements Comparator<Display.Mode> {
    @Override
    public final int compare(Display.Mode a, Display.Mode b) {
        // Height dominates the key: 1080 at 60 Hz gives 108060 and 720 at 120 Hz gives 72120, so
        // 1080p sorts after 720p.
        float syntheticA = a.getRefreshRate() + (a.getPhysicalHeight() * 100);
        float syntheticB = b.getRefreshRate() + (b.getPhysicalHeight() * 100);
        return ComparisonsKt.compareValues(Float.valueOf(syntheticA), Float.valueOf(syntheticB));
    }
}
