/*
 * Function1 that ignores its argument and returns the with_stats string from the AppBase instance
 * on each call; PremiumMenu uses it as the stats toggle row's title.
 */
package app.settings;

import app.player.AppBase;

public final class WithStatsLabel extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final WithStatsLabel INSTANCE = new WithStatsLabel();
    public WithStatsLabel() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return AppBase.getInstance().getString(wl.ukrainske.tv.R.string.with_stats);
    }

}
