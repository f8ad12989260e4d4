/*
 * Title for the streamTech item, whose options come from AutoChoiceOptions; returns the helper's
 * output for R.string.cfg_stream_tech and a fixed long.
 */
package app.settings;

public final class StreamTechTitle extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final StreamTechTitle INSTANCE = new StreamTechTitle();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003075668454732092L);
        return android.support.v4.media.c_2.a(wl.ukrainske.tv.R.string.cfg_stream_tech, -3003075685634601276L);
    }

    public StreamTechTitle() {
        super(1);
    }
}
