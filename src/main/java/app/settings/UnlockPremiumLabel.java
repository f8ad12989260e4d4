/*
 * Function1 that ignores its argument and returns the unlock_premium string from the AppBase
 * instance on each call; PremiumMenu uses it as the unlock row's title.
 */
package app.settings;

import app.player.AppBase;

public final class UnlockPremiumLabel extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final UnlockPremiumLabel INSTANCE = new UnlockPremiumLabel();
    public UnlockPremiumLabel() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return AppBase.getInstance().getString(wl.ukrainske.tv.R.string.unlock_premium);
    }

}
