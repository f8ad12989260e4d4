/*
 * Option map for the timeWarp item: a first entry keyed by a decoded string and labelled with
 * R.string.no, then keys "1" to "23" labelled with a minus sign, the hour, a space and
 * R.string.hours.
 */
package app.settings;

import app.player.AppBase;
import kotlin.collections.IntIterator;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class HourOffsetOptions extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final HourOffsetOptions INSTANCE = new HourOffsetOptions();

    @Override
    public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003078039276679484L);
        String noKey = strings.StringDecoder.decode(-3003078052161581372L);
        String no = AppBase.getInstance().getString(wl.ukrainske.tv.R.string.no);
        strings.StringDecoder.decode(-3003078065046483260L);
        // singletonMap is immutable, so the result is produced by MapsKt.plus rather than by
        // inserting into base.
        Map<String, String> base = Collections.singletonMap(noKey, no);
        // One entry per hour from 1 to 23
        IntProgression hours = new IntRange(1, 23);
        int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(hours, 10));
        // IntRange is not a Collection, so the size falls back to 10 and the computed capacity
        // stays under 16; the floor of 16 applies and the map grows as needed.
        Map<String, String> generated = new LinkedHashMap<String, String>(mapCapacity < 16 ? 16 : mapCapacity);
        Iterator iterator = ((Iterable) hours).iterator();
        while (iterator.hasNext()) {
            int hour = ((IntIterator) iterator).nextInt();
            String key = String.valueOf(hour);
            String hoursLabel = AppBase.getInstance().getString(wl.ukrainske.tv.R.string.hours);
            strings.StringDecoder.decode(-3003078223960273212L);
            // Hour 5 gives key "5" and label "-5 " followed by the hours text.
            generated.put(key, "-" + hour + " " + hoursLabel);
        }
        // plus copies base and then adds generated, so the R.string.no entry stays first.
        return MapsKt.plus(base, generated);
    }

    public HourOffsetOptions() {
        super(1);
    }
}
