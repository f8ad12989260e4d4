/*
 * Builds the transparency choices as an insertion-ordered map from each percentage's number string
 * to the same number with a percent sign, for example "30" to "30%". It yields eleven entries from
 * 0 to 100.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class TransparencyOptions extends Lambda implements Function1 {

    public static final TransparencyOptions INSTANCE = new TransparencyOptions();

    @Override
    public Object invoke(Object input) {
        GuideState state = (GuideState)input;

        Iterable<Integer> percents = Arrays.asList(new Integer[]{0, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100});
        // mapCapacity(11) is 11 + 11/3 = 14, raised to 16 here; with load factor 0.75 the
        // threshold is 12, so the eleven entries fit without a rehash.
        int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(percents, 10));
        // LinkedHashMap keeps the 0 to 100 order for display.
        Map<String, String> options = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        Iterator<Integer> iterator = percents.iterator();

        // Maps each percentage value to its "N%" label.
        while(iterator.hasNext()) {
            Object element = iterator.next();
            int percent = ((Number)element).intValue();
            String label = percent + "%";
            options.put(String.valueOf(percent), label);
        }

        return options;
    }

    public TransparencyOptions() {
        super(1);
    }
}
