/*
 * Label for the cacheMinutes item, whose chosen value SetUpdateInterval turns into
 * AppGlobals.timeOffset; its second resource is R.string.internal_value, where
 * TimeShiftFromUtcLabel uses R.string.displayed_value.
 */
package app.settings;

/** Label for the time shift setting, built like {@link TimeShiftFromUtcLabel}. */
public final class TimeShiftInternalLabel extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final TimeShiftInternalLabel INSTANCE = new TimeShiftInternalLabel();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        StringBuilder sb = android.support.v4.media.c_2.c(-3003076536038125884L);
        return androidx.recyclerview.widget.c_2.b(wl.ukrainske.tv.R.string.cfg_time_shift_from_utc,
                -3003076553217995068L, sb, -3003076707836817724L, wl.ukrainske.tv.R.string.internal_value,
                -3003076725016686908L, ')');
    }

    public TimeShiftInternalLabel() {
        super(1);
    }
}
