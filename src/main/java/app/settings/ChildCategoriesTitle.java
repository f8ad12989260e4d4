/*
 * Title for the childCategories item inside the child mode group; the helper receives
 * R.string.cfg_child_categories and a fixed long, and the GuideState is only cast.
 */
package app.settings;

public final class ChildCategoriesTitle extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final ChildCategoriesTitle INSTANCE = new ChildCategoriesTitle();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003074740741796156L);
        return android.support.v4.media.c_2.a(wl.ukrainske.tv.R.string.cfg_child_categories, -3003074757921665340L);
    }

    public ChildCategoriesTitle() {
        super(1);
    }
}
