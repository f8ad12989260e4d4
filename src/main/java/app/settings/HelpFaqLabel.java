/*
 * Function1 that ignores its argument and returns the help_faq string from the AppBase instance on
 * each call; PremiumMenu uses it as the help row's title.
 */
package app.settings;

import app.player.AppBase;

public final class HelpFaqLabel extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final HelpFaqLabel INSTANCE = new HelpFaqLabel();
    public HelpFaqLabel() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return AppBase.getInstance().getString(wl.ukrainske.tv.R.string.help_faq);
    }

}
