/*
 * Builds the choice map for the guide position row. The stored values no, top and bottom are the
 * keys, and the localized captions are the values. The captions are looked up again on each call.
 */
package app.settings;

import app.player.AppBase;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class PositionOptions extends Lambda implements Function1 {

    public static final PositionOptions INSTANCE = new PositionOptions();

    @Override
    public Object invoke(Object input) {
        GuideState state = (GuideState) input;
        Pair noPair = new Pair<>("no", AppBase.getInstance().getString(R.string.do_not_show));
        Pair topPair = new Pair<>("top", AppBase.getInstance().getString(R.string.on_top));
        Pair bottomPair = new Pair<>("bottom", AppBase.getInstance().getString(R.string.on_bottom));
        // mapOf with several pairs returns a LinkedHashMap, so the no, top, bottom order is kept;
        // a repeated key would keep its last value.
        return kotlin.collections.MapsKt.mapOf(new Pair[]{noPair, topPair, bottomPair});
    }

    public PositionOptions() {
        super(1);
    }

}
