/*
 * Title for the enter-child-mode item, which runs ToggleAndPostHandler2; the result is the
 * helper's output for R.string.cfg_enter_child_mode and a fixed long.
 */
package app.settings;

public final class EnterChildModeTitle extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final EnterChildModeTitle INSTANCE = new EnterChildModeTitle();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003074319835001148L);
        return android.support.v4.media.c_2.a(wl.ukrainske.tv.R.string.cfg_enter_child_mode, -3003074337014870332L);
    }

    public EnterChildModeTitle() {
        super(1);
    }
}
