/*
 * Opens a new MenuItems settings menu on the host launcher menu's activity each time it runs,
 * through SettingsItem.show, and returns Unit.
 */
package app.launcher;

import app.settings.MenuItems;
import app.settings.SettingsItem;

public final class HostActionLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final LauncherMenu host;

    public HostActionLambda(LauncherMenu launcherMenu) {
        super(0);
        this.host = launcherMenu;
    }

    @Override
    public Object invoke() {
        SettingsItem.show(new MenuItems(), host.activity, null, 2, null);
        return kotlin.Unit.INSTANCE;
    }
}
