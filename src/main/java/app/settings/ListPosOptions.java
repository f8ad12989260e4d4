/*
 * Option map for LIST_POSITION: stored keys "-1", "0" and "1" map to the localized left, center
 * and right labels, rebuilt on every call.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ListPosOptions extends Lambda implements Function1 {
    public static final ListPosOptions INSTANCE = new ListPosOptions();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        // mapOf with several pairs yields an insertion-ordered map, so the choices stay in left,
        // center, right order; the keys are strings, not numbers.
        return MapsKt.mapOf(
                new Pair<>("-1", AppBase.getInstance().getString(R.string.pos_on_left)),
                new Pair<>("0", AppBase.getInstance().getString(R.string.pos_center_center)),
                new Pair<>("1", AppBase.getInstance().getString(R.string.pos_on_right))
        );
    }

    public ListPosOptions() {
        super(1);
    }
}
