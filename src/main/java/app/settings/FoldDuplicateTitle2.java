/*
 * Title of the fold-duplicates submenu inside the channel manager, giving the same
 * fold_duplicate_channels string as FoldDuplicateTitle; the resource is looked up anew every time
 * invoke runs.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class FoldDuplicateTitle2 extends Lambda implements Function1 {
    public static final FoldDuplicateTitle2 INSTANCE = new FoldDuplicateTitle2();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        return AppBase.getInstance().getString(R.string.fold_duplicate_channels);
    }

    public FoldDuplicateTitle2() {
        super(1);
    }
}
