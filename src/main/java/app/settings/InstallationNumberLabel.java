/*
 * Function1 that ignores its argument and returns the show_installation_number string from the
 * AppBase instance on each call; PremiumMenu uses it as that row's title.
 */
package app.settings;

import app.player.AppBase;

public final class InstallationNumberLabel extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final InstallationNumberLabel INSTANCE = new InstallationNumberLabel();
    public InstallationNumberLabel() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return AppBase.getInstance().getString(wl.ukrainske.tv.R.string.show_installation_number);
    }

}
