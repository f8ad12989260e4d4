package app.settings;

import app.player.AppBase;
import collections.IntIterator;
import collections.Iterables;
import collections.MapUtils;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import maps.CollectionUtils;
import ranges.IntProgression;
import ranges.IntRange;

/**
 * Builds the timeWarp choices: the R.string.no entry plus the keys "1" to "23", 24 entries in all.
 */
public final class HourOffsetOptions extends lambdas.LambdaBase implements functions.Function1 {

    public static final HourOffsetOptions INSTANCE = new HourOffsetOptions();

    @Override
    public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003078039276679484L);
        String noKey = strings.StringDecoder.decode(-3003078052161581372L);
        String no = AppBase.getInstance().getString(wl.ukrainske.tv.R.string.no);
        strings.StringDecoder.decode(-3003078065046483260L);
        // singletonMap is immutable, so the result is produced by MapUtils.plus rather than by
        // inserting into base.
        Map<String, String> base = Collections.singletonMap(noKey, no);
        // One entry per hour from 1 to 23
        IntProgression hours = new IntRange(1, 23);
        int mapCapacity = CollectionUtils.mapCapacity(Iterables.sizeOrDefault(hours, 10));
        Map<String, String> generated = new LinkedHashMap<String, String>(mapCapacity < 16 ? 16 : mapCapacity);
        Iterator iterator = ((Iterable) hours).iterator();
        while (iterator.hasNext()) {
            int hour = ((IntIterator) iterator).nextInt();
            String key = String.valueOf(hour);
            String hoursLabel = AppBase.getInstance().getString(wl.ukrainske.tv.R.string.hours);
            strings.StringDecoder.decode(-3003078223960273212L);
            // The value for key "3" reads "-3 " followed by the hours label. The minus sign exists
            // only in the text, not in the key.
            generated.put(key, "-" + hour + " " + hoursLabel);
        }
        return MapUtils.plus(base, generated);
    }

    public HourOffsetOptions() {
        super(1);
    }
}
