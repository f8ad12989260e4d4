/*
 * Label for the timeWarp item, whose options come from HourOffsetOptions: the helper combines
 * R.string.time_warp and R.string.browse_description_header_live with a builder, fixed longs and
 * ')'.
 */
package app.settings;

public final class TimeWarpLabel extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final TimeWarpLabel INSTANCE = new TimeWarpLabel();

    @Override
    public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;

        StringBuilder sb = android.support.v4.media.c_2.c(-3003077682794393916L);
        return androidx.recyclerview.widget.c_2.b(wl.ukrainske.tv.R.string.time_warp, -3003077699974263100L, sb,
                -3003077854593085756L, wl.ukrainske.tv.R.string.browse_description_header_live, -3003077871772954940L,
                ')');
    }

    public TimeWarpLabel() {
        super(1);
    }
}
