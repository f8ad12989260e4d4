/*
 * Option map for MORE_EPG: "-1" is do_not_show, "0" is by_default and "1" reuses the font_size_lr
 * label; the strings are resolved anew on each call.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class PositionOptionsAlt extends Lambda implements Function1 {
    public static final PositionOptionsAlt INSTANCE = new PositionOptionsAlt();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        // The keys match those of ShowNumbersOptions but the labels differ, so the same stored
        // number reads differently per setting.
        return MapsKt.mapOf(
                new Pair<>("-1", AppBase.getInstance().getString(R.string.do_not_show)),
                new Pair<>("0", AppBase.getInstance().getString(R.string.by_default)),
                new Pair<>("1", AppBase.getInstance().getString(R.string.font_size_lr))
        );
    }

    public PositionOptionsAlt() {
        super(1);
    }
}
