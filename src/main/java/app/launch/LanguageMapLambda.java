/*
 * Function of a GuideState that ignores the state and maps each entry of AppUpdater.categoryNames
 * to itself. A LinkedHashMap is used, so the keys keep the list's order.
 */
package app.launch;

import app.settings.GuideState;
import strings.StringDecoder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LanguageMapLambda extends Lambda implements Function1 {
    public static final LanguageMapLambda INSTANCE = new LanguageMapLambda();

    public LanguageMapLambda() {
        super(1);
    }

    public final Map invoke(GuideState state) {
        StringDecoder.decode(-3003153042290569532L);
        Iterable names = AppUpdater.categoryNames;
        // Capacity comes from the collection's size, or 10 when the size is unknown, and is
        // floored at 16. Duplicate names collapse into one key, and an entry that is not a String
        // fails the cast.
        int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(names, 10));
        Map destination = new LinkedHashMap(capacity < 16 ? 16 : capacity);

        for (Object item : names) {
            destination.put(item, (String) item);
        }

        return destination;
    }

    @Override
    public Object invoke(Object state) {
        return this.invoke((GuideState) state);
    }
}
