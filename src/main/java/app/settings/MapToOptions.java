/*
 * Turns AppSettings2.optionLabels, a map from keys to string resource ids, into a map from the
 * same keys to localized text; PlayerSettings uses it as the codec item's choices.
 */
package app.settings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MapToOptions extends Lambda implements Function1 {
    public static final MapToOptions INSTANCE = new MapToOptions();

    public MapToOptions() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Throws NullPointerException before any work if AppSettings2.options is null.
        Objects.requireNonNull(AppSettings2.options);
        Map<String, Integer> labels = AppSettings2.optionLabels;
        Collection result = new ArrayList(labels.size());

        for (Map.Entry<String, Integer> entry : labels.entrySet()) {
            String key = entry.getKey();
            // Unboxing throws NullPointerException if an entry holds a null id.
            int resId = entry.getValue();
            // a zero resource id means an empty label
            result.add(
                    new Pair(
                            key,
                            resId == 0
                                    ? ""
                                    : AppBase.getInstance().getString(resId)
                    )
            );
        }

        // toMap keeps the entry order of optionLabels, and no key can repeat because every key
        // comes from a map.
        return MapsKt.toMap(result);
    }
}
