/*
 * Option map for the timeShiftDisplayed item with the same keys and branch rules as MinutesOptions
 * but its own decoded prefixes; SetRefreshInterval turns the chosen minutes into
 * AppGlobals.refreshInterval.
 */
package app.settings;

import app.core.TextFormat;
import kotlin.collections.IntIterator;
import kotlin.collections.CollectionsKt;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class OffsetMinutesOptions extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final OffsetMinutesOptions INSTANCE = new OffsetMinutesOptions();

    @Override
    public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003077472340996412L);
        // -720 .. 720 minutes in steps of 30
        IntProgression progression = RangesKt.step(new IntRange(-720, 720), 30);
        // The stepped progression is not a Collection, so sizing uses the default 10, the floor of
        // 16 applies, and the map grows to fit 49 entries.
        int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(progression, 10));
        Map<String, String> result = new LinkedHashMap<String, String>(mapCapacity < 16 ? 16 : mapCapacity);
        Iterator iterator = ((Iterable) progression).iterator();
        while (iterator.hasNext()) {
            int value = ((IntIterator) iterator).nextInt();
            String key = String.valueOf(value);
            String formatted;
            // Negative keys get a prefix plus the magnitude times 1000 passed to
            // TextFormat.formatDuration, so -90 passes 90000. Key 0 uses R.string.no, and positive keys
            // use a different prefix.
            if (Integer.MIN_VALUE <= value && value < 0) {
                formatted = strings.StringDecoder.decode(-3003077485225898300L) + TextFormat.formatDuration(value * -1000L);
            } else if (value == 0) {
                formatted = android.support.v4.media.c_2.a(wl.ukrainske.tv.R.string.no, -3003077502405767484L);
            } else {
                // 720 passes 720000 to formatDuration after the positive prefix.
                formatted = strings.StringDecoder.decode(-3003077657024590140L) + TextFormat.formatDuration(value * 1000L);
            }
            result.put(key, formatted);
        }
        // Returns the LinkedHashMap itself, ordered from "-720" through "0" to "720".
        return result;
    }

    public OffsetMinutesOptions() {
        super(1);
    }
}
