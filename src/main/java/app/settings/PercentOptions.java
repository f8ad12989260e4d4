/*
 * Option map for LIST_SIZE: seventeen percentages from 20 to 100 in steps of 5, each stored as its
 * number and shown with a percent sign.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.Arrays;
import java.util.LinkedHashMap;
import kotlin.collections.CollectionsKt;

public final class PercentOptions extends Lambda implements Function1 {
    public static final PercentOptions INSTANCE = new PercentOptions();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        Iterable percents = Arrays.asList(20, 25, 30, 35, 40, 45, 50, 55, 60, 65, 70, 75, 80, 85, 90, 95, 100);
        // Sizes the map for the seventeen entries up front, never below 16 buckets.
        int capacity = kotlin.collections.MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(percents, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap result = new LinkedHashMap(capacity);
        for (Object element : percents) {
            // Key and label come from the same int: 45 becomes key "45" and label "45%";
            // LinkedHashMap keeps the ascending order.
            result.put(String.valueOf(((Number) element).intValue()), ((Number) element).intValue() + "%");
        }
        return result;
    }

    public PercentOptions() {
        super(1);
    }
}
