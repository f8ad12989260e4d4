/*
 * Title for the userExpLevel item, whose options come from SimplifiedModeOptions; returns the
 * helper's output for R.string.user_exp_level and a fixed long.
 */
package app.settings;

public final class UserExpLevelTitle extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final UserExpLevelTitle INSTANCE = new UserExpLevelTitle();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003081294861889852L);
        return android.support.v4.media.c_2.a(wl.ukrainske.tv.R.string.user_exp_level, -3003081312041759036L);
    }

    public UserExpLevelTitle() {
        super(1);
    }
}
