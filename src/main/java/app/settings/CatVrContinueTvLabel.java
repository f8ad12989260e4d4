/*
 * Label for the continueChannelsCategory item, built by the same helper as CatVrContinueLabel from
 * R.string.cat_vr_continue and R.string.category_desc_tv_channel, together with a builder obtained
 * from a helper, fixed longs and ')' as the final argument.
 */
package app.settings;

public final class CatVrContinueTvLabel extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final CatVrContinueTvLabel INSTANCE = new CatVrContinueTvLabel();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        StringBuilder sb = android.support.v4.media.c_2.c(-3003080435868430652L);
        return androidx.recyclerview.widget.c_2.b(wl.ukrainske.tv.R.string.cat_vr_continue, -3003080453048299836L,
                sb, -3003080607667122492L, wl.ukrainske.tv.R.string.category_desc_tv_channel,
                -3003080624846991676L, ')');
    }

    public CatVrContinueTvLabel() {
        super(1);
    }
}
