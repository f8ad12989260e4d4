/*
 * Returns the fold_duplicate_channels text for the FOLD_DUPLICATES toggle, whose callback is
 * ResetCacheAction; FoldDuplicateTitle2 returns the identical string for the enclosing submenu.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class FoldDuplicateTitle extends Lambda implements Function1 {
    public static final FoldDuplicateTitle INSTANCE = new FoldDuplicateTitle();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        return AppBase.getInstance().getString(R.string.fold_duplicate_channels);
    }

    public FoldDuplicateTitle() {
        super(1);
    }
}
