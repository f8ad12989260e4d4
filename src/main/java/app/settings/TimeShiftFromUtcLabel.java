/*
 * Label for the timeShiftDisplayed item: the helper combines R.string.cfg_time_shift_from_utc and
 * R.string.displayed_value with a builder, fixed longs and ')'; TimeShiftInternalLabel uses the
 * same first resource.
 */
package app.settings;

public final class TimeShiftFromUtcLabel extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final TimeShiftFromUtcLabel INSTANCE = new TimeShiftFromUtcLabel();

    @Override
    public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;

        StringBuilder sb = android.support.v4.media.c_2.c(-3003077102973808956L);
        return androidx.recyclerview.widget.c_2.b(wl.ukrainske.tv.R.string.cfg_time_shift_from_utc,
                -3003077120153678140L, sb, -3003077274772500796L, wl.ukrainske.tv.R.string.displayed_value,
                -3003077291952369980L, ')');
    }

    public TimeShiftFromUtcLabel() {
        super(1);
    }
}
