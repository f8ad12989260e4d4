/*
 * Title for the exit-child-mode item, which runs ToggleAndPostHandler under H0EnabledCheck;
 * returns the helper's output for R.string.cfg_exit_child_mode and a fixed long.
 */
package app.settings;

public final class ExitChildModeTitle extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final ExitChildModeTitle INSTANCE = new ExitChildModeTitle();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003074006302388540L);
        return android.support.v4.media.c_2.a(wl.ukrainske.tv.R.string.cfg_exit_child_mode, -3003074023482257724L);
    }

    public ExitChildModeTitle() {
        super(1);
    }
}
