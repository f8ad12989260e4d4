/*
 * Title for the autoStartLastChannel item: returns the helper's result for
 * R.string.settings_extended_auto_start_last_channel and a fixed long, ignoring the state beyond
 * the cast.
 */
package app.settings;

public final class AutoStartLastChannelTitle extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final AutoStartLastChannelTitle INSTANCE = new AutoStartLastChannelTitle();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003073095769321788L);
        return android.support.v4.media.c_2.a(wl.ukrainske.tv.R.string.settings_extended_auto_start_last_channel,
                -3003073112949190972L);
    }

    public AutoStartLastChannelTitle() {
        super(1);
    }
}
