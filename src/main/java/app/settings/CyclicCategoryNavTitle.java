/*
 * Supplies the use_cyclic_category_navigation string for the cyclic-navigation toggle, whose
 * NotSideBySideCheck2 predicate turns false under a side-by-side list view; the resource is read
 * on each invoke.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class CyclicCategoryNavTitle extends Lambda implements Function1 {
    public static final CyclicCategoryNavTitle INSTANCE = new CyclicCategoryNavTitle();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        return AppBase.getInstance().getString(R.string.use_cyclic_category_navigation);
    }

    public CyclicCategoryNavTitle() {
        super(1);
    }
}
