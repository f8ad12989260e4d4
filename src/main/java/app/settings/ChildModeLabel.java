/*
 * Label for the child mode group item: the helper receives R.string.cfg_child_mode and
 * R.string.parental_control with a builder, fixed longs and ')' as the last argument.
 */
package app.settings;

public final class ChildModeLabel extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final ChildModeLabel INSTANCE = new ChildModeLabel();

    @Override
    public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        StringBuilder sb = android.support.v4.media.c_2.c(-3003074942605259068L);
        return androidx.recyclerview.widget.c_2.b(wl.ukrainske.tv.R.string.cfg_child_mode, -3003074959785128252L,
                sb, -3003075114403950908L, wl.ukrainske.tv.R.string.parental_control, -3003075131583820092L, ')');
    }

    public ChildModeLabel() {
        super(1);
    }
}
