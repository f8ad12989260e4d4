/*
 * Produces the choice map for the delay item in PlayerSettings: keys are millisecond values as
 * strings, and values are labels joining a fraction or number with the localized seconds word.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class DelayOptions extends Lambda implements Function1 {
    public static final DelayOptions INSTANCE = new DelayOptions();

    public DelayOptions() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Kotlin's mapOf keeps insertion order, so the entries iterate from shortest to longest
        // delay; the map and its labels are rebuilt on every call. Example: key "333" maps to "1/3
        // " plus the seconds string, which approximates a third of a second.
        return MapsKt.mapOf(new Pair[]{
                // key = delay in milliseconds
                new Pair("100",  "1/10 " + AppBase.getInstance().getString(R.string.seconds)),
                new Pair("200",  "1/5 "  + AppBase.getInstance().getString(R.string.seconds)),
                new Pair("333",  "1/3 "  + AppBase.getInstance().getString(R.string.seconds)),
                new Pair("500",  "1/2 "  + AppBase.getInstance().getString(R.string.seconds)),
                new Pair("750",  "3/4 "  + AppBase.getInstance().getString(R.string.seconds)),
                new Pair("1000", "1 "    + AppBase.getInstance().getString(R.string.seconds)),
                new Pair("1500", "1.5 "  + AppBase.getInstance().getString(R.string.seconds)),
                new Pair("2000", "2 "    + AppBase.getInstance().getString(R.string.seconds)),
                new Pair("3000", "3 "    + AppBase.getInstance().getString(R.string.seconds)),
                new Pair("4000", "4 "    + AppBase.getInstance().getString(R.string.seconds)),
                new Pair("5000", "5 "    + AppBase.getInstance().getString(R.string.seconds))
        });
    }
}
