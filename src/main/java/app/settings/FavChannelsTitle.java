/*
 * Title for the favChannelsCategory item in the category group; returns the helper's output for
 * R.string.category_fav_channels and a fixed long, ignoring the state beyond the cast.
 */
package app.settings;

public final class FavChannelsTitle extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final FavChannelsTitle INSTANCE = new FavChannelsTitle();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003080779465814332L);
        return android.support.v4.media.c_2.a(wl.ukrainske.tv.R.string.category_fav_channels, -3003080796645683516L);
    }

    public FavChannelsTitle() {
        super(1);
    }
}
