/*
 * Option map for the cacheMinutes item, keyed by the offsets -720 to 720 in steps of 30 as
 * strings; SetUpdateInterval later multiplies the chosen value by 60000 into
 * AppGlobals.timeOffset.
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

public final class MinutesOptions extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final MinutesOptions INSTANCE = new MinutesOptions();

    @Override
    public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003076892520411452L);
        // -720 .. 720 minutes in steps of 30
        IntProgression progression = RangesKt.step(new IntRange(-720, 720), 30);
        // A stepped progression is not a Collection, so sizing falls back to 10 and the 16 floor
        // applies; the map grows to hold all 49 keys.
        int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(progression, 10));
        Map<String, String> result = new LinkedHashMap<String, String>(mapCapacity < 16 ? 16 : mapCapacity);
        Iterator iterator = ((Iterable) progression).iterator();
        while (iterator.hasNext()) {
            int i = ((IntIterator) iterator).nextInt();
            String key = String.valueOf(i);
            String value;
            // The MIN_VALUE bound holds for every int, so this branch runs exactly for negative
            // keys: -30 passes 30000 to formatDuration after the prefix.
            if (Integer.MIN_VALUE <= i && i < 0) {
                value = strings.StringDecoder.decode(-3003076905405313340L) + TextFormat.formatDuration(i * -1000L);
            } else if (i == 0) {
                value = android.support.v4.media.c_2.a(wl.ukrainske.tv.R.string.no, -3003076922585182524L);
            } else {
                value = strings.StringDecoder.decode(-3003077077204005180L) + TextFormat.formatDuration(i * 1000L);
            }
            result.put(key, value);
        }
        // Insertion order runs from "-720" to "720", with the R.string.no label at "0".
        return result;
    }

    public MinutesOptions() {
        super(1);
    }
}
