/*
 * Title for the child mode number item, which stores AppSettings2.pipStartSetting and runs
 * ValidateStoredCode; it returns the helper's result for R.string.cfg_child_mode_number.
 */
package app.settings;

public final class ChildModeNumberTitle extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final ChildModeNumberTitle INSTANCE = new ChildModeNumberTitle();

    @Override
    public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003074530288398652L);
        return android.support.v4.media.c_2.a(wl.ukrainske.tv.R.string.cfg_child_mode_number, -3003074547468267836L);
    }

    public ChildModeNumberTitle() {
        super(1);
    }
}
