/*
 * Title for the channel manager item, whose action OpenMediaLibraryAction opens a new
 * CategoryManager; it returns the helper's result for R.string.cfg_channel_manager and a fixed
 * long.
 */
package app.settings;

public final class ChannelManagerTitle extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final ChannelManagerTitle INSTANCE = new ChannelManagerTitle();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003072528833638716L);
        return android.support.v4.media.c_2.a(wl.ukrainske.tv.R.string.cfg_channel_manager, -3003072546013507900L);
    }

    public ChannelManagerTitle() {
        super(1);
    }
}
