/*
 * Function1 that ignores its argument and returns the menu_settings string from the AppBase
 * instance on each call; it is used as the title of both the main menu and the hidden PremiumMenu
 * row.
 */
package app.settings;

import app.player.AppBase;

public final class MenuSettingsLabel extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final MenuSettingsLabel INSTANCE = new MenuSettingsLabel();
    public MenuSettingsLabel() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return AppBase.getInstance().getString(wl.ukrainske.tv.R.string.menu_settings);
    }

}
