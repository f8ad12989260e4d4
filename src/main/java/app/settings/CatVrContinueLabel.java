/*
 * Label for the continueShowsCategory item: one helper call receives R.string.cat_vr_continue,
 * R.string.category_desc_exact_tv_shows, a builder from a helper, fixed longs and a closing ')'
 * character.
 */
package app.settings;

public final class CatVrContinueLabel extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final CatVrContinueLabel INSTANCE = new CatVrContinueLabel();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        StringBuilder sb = android.support.v4.media.c_2.c(-3003080079386145084L);
        // Differs from CatVrContinueTvLabel only in the second resource and the longs.
        return androidx.recyclerview.widget.c_2.b(wl.ukrainske.tv.R.string.cat_vr_continue, -3003080096566014268L,
                sb, -3003080251184836924L, wl.ukrainske.tv.R.string.category_desc_exact_tv_shows,
                -3003080268364706108L, ')');
    }

    public CatVrContinueLabel() {
        super(1);
    }
}
