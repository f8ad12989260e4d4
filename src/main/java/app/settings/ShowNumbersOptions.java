/*
 * Option map for SHOW_CHANNEL_NUMBERS: "-1" do_not_show, "0" choose_auto and "1" always, in that
 * order, with labels resolved on every call.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ShowNumbersOptions extends Lambda implements Function1 {
    public static final ShowNumbersOptions INSTANCE = new ShowNumbersOptions();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        // Picking "-1" makes HasQ3Check and HasSortAndQ3Check return false, since both require the
        // stored int to be 0 or more.
        return MapsKt.mapOf(
                new Pair<>("-1", AppBase.getInstance().getString(R.string.do_not_show)),
                new Pair<>("0", AppBase.getInstance().getString(R.string.choose_auto)),
                new Pair<>("1", AppBase.getInstance().getString(R.string.always))
        );
    }

    public ShowNumbersOptions() {
        super(1);
    }
}
