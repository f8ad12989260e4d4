/*
 * Label for the FOLD_BY item in the fold-duplicates submenu, whose choices come from
 * NameFieldOptions; returns the fold_ch_by string, resolved on each call.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class FoldChByTitle extends Lambda implements Function1 {
    public static final FoldChByTitle INSTANCE = new FoldChByTitle();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        return AppBase.getInstance().getString(R.string.fold_ch_by);
    }

    public FoldChByTitle() {
        super(1);
    }
}
