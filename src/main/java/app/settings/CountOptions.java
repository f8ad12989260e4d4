/*
 * Builds the choices offered for count settings, such as how many shows the description lists
 * before and after the current one.
 */
package app.settings;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The choices 0 to 10, each shown as its number. */
public final class CountOptions extends Lambda implements Function1 {
    public static final CountOptions INSTANCE = new CountOptions();

    public CountOptions() {
        super(1);
    }

    @Override
    public Object invoke(Object state) {
        // LinkedHashMap keeps insertion order, so the eleven entries run from 0 to 10, with key
        // and label equal, e.g. "7" to "7".
        Map<String, String> options = new LinkedHashMap<>();
        for (int i = 0; i <= 10; i++) {
            options.put(String.valueOf(i), String.valueOf(i));
        }
        return options;
    }
}
