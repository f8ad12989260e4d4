/*
 * Title for the mediaLibraryCategory item, the last child of the category group; returns the
 * helper's output for R.string.settings_media_library and a fixed long.
 */
package app.settings;

public final class MediaLibraryTitle extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final MediaLibraryTitle INSTANCE = new MediaLibraryTitle();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003081638459273532L);
        return android.support.v4.media.c_2.a(wl.ukrainske.tv.R.string.settings_media_library, -3003081655639142716L);
    }

    public MediaLibraryTitle() {
        super(1);
    }
}
