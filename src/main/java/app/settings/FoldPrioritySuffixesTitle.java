/*
 * Label supplier for the FOLD_PRIORITY_SUFFIXES item, whose callback ResetCacheAction2 clears
 * ChannelFoldCache; returns the fold_ch_pri_suffixes string, resolved via AppBase on every call.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class FoldPrioritySuffixesTitle extends Lambda implements Function1 {
    public static final FoldPrioritySuffixesTitle INSTANCE = new FoldPrioritySuffixesTitle();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        return AppBase.getInstance().getString(R.string.fold_ch_pri_suffixes);
    }

    public FoldPrioritySuffixesTitle() {
        super(1);
    }
}
