/*
 * Title for the splitChannels item, whose action is RestartRequiredDialog; returns the helper's
 * output for R.string.atv_split_to_different_channels and a fixed long, with the state only cast.
 */
package app.settings;

public final class SplitChannelsTitle extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final SplitChannelsTitle INSTANCE = new SplitChannelsTitle();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003081123063198012L);
        return android.support.v4.media.c_2.a(wl.ukrainske.tv.R.string.atv_split_to_different_channels,
                -3003081140243067196L);
    }

    public SplitChannelsTitle() {
        super(1);
    }
}
