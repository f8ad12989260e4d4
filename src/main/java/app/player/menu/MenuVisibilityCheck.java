/*
 * A no-argument predicate that is true only when both the SHOW_MENU_ITEM and PLAYER_MENU_ENABLED
 * settings read true. The settings are read again on every invoke.
 */
package app.player.menu;

import app.settings.AppSettings2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MenuVisibilityCheck extends Lambda<Boolean> implements Function0<Boolean> {
    public static final MenuVisibilityCheck INSTANCE = new MenuVisibilityCheck();

    public MenuVisibilityCheck() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        return Boolean.valueOf(AppSettings2.SHOW_MENU_ITEM.getBoolean(false) && AppSettings2.PLAYER_MENU_ENABLED.getBoolean(false));
    }
}
