/*
 * Title for the previewVideosCategory item in the category group; returns the helper's output for
 * R.string.premium_fea_pre_vid with a fixed long, ignoring the state past the cast.
 */
package app.settings;

public final class PremiumPreviewTitle extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final PremiumPreviewTitle INSTANCE = new PremiumPreviewTitle();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003080951264506172L);
        return android.support.v4.media.c_2.a(wl.ukrainske.tv.R.string.premium_fea_pre_vid, -3003080968444375356L);
    }

    public PremiumPreviewTitle() {
        super(1);
    }
}
