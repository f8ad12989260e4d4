/*
 * Option map for LIST_COLUMNS: key "0" with the auto_detected label comes first, then entries
 * built from the column counts 1 through 9.
 */
package app.settings;

import app.player.AppBase;
import app.player.UiHelpers;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import wl.ukrainske.tv.R;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class NumberMapOptions extends Lambda implements Function1 {
    public static final NumberMapOptions INSTANCE = new NumberMapOptions();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        Map autoOption = Collections.singletonMap("0", AppBase.getInstance().getString(R.string.auto_detected));
        Iterable columns = Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9);
        // collectionSizeOrDefault returns the list size, 9, because columns is a Collection; 10 is
        // only the fallback.
        ArrayList pairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(columns, 10));
        for (Number number : (Iterable<Number>) columns) {
            int value = number.intValue();
            // Each number is passed to UiHelpers.getStr as the same decimal string twice, together
            // with the pairs list.
            UiHelpers.getStr(String.valueOf(value), String.valueOf(value), pairs);
        }
        // plus copies autoOption and then the pairs into a new insertion-ordered map, so "0" stays
        // first and a repeated key would take the later value.
        return MapsKt.plus(autoOption, pairs);
    }

    public NumberMapOptions() {
        super(1);
    }
}
