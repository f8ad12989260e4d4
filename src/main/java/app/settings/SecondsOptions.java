/*
 * Option map for the waitForNetwork item: keys 0 to 5, then 10 to 300 in steps of 5, each with a
 * label ending in the R.string.seconds text.
 */
package app.settings;

import app.player.AppBase;
import app.player.Helpers;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;
import kotlin.ranges.IntRange;

public final class SecondsOptions extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final SecondsOptions INSTANCE = new SecondsOptions();

    @Override
    public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003079383601443132L);
        // 0 to 5 seconds, then 10 to 300 seconds in steps of 5
        List<Integer> seconds = CollectionsKt.plus(new IntRange(0, 5), RangesKt.step(new IntRange(10, 300), 5));
        // plus returns a List, which is a Collection, so sizing uses its 65 entries instead of the
        // default 10.
        int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(seconds, 10));
        Map<String, String> result = new LinkedHashMap<String, String>(mapCapacity < 16 ? 16 : mapCapacity);
        for (Number n : seconds) {
            int pos = n.intValue();
            String value = String.valueOf(pos);
            // Each label is built fresh: key "15" gets Helpers.newBuilder(15, ' ') followed by the
            // localized seconds text.
            StringBuilder sb = Helpers.newBuilder(pos, ' ');
            // Fetched once per entry, 65 times per call.
            String secondsLabel = AppBase.getInstance().getString(wl.ukrainske.tv.R.string.seconds);
            strings.StringDecoder.decode(-3003079400781312316L);
            result.put(value, sb.append(secondsLabel).toString());
        }
        // Entries stay in insertion order, from "0" up to "300".
        return result;
    }

    public SecondsOptions() {
        super(1);
    }
}
