/*
 * Action holding a LauncherMenu. When invoked, it shows a new MenuItems screen through
 * SettingsItem.show, with the launcher's activity as the host.
 */
package app.launcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.settings.SettingsItem;
import app.settings.MenuItems;

public final class LauncherRefreshAction extends Lambda implements Function0 {
    public final LauncherMenu launcher;

    @Override
    public Object invoke() {
        SettingsItem.show(new MenuItems(), launcher.activity, null, 2, null);
        return Unit.INSTANCE;
    }

    public LauncherRefreshAction(LauncherMenu launcher) {
        super(0);
        this.launcher = launcher;
    }
}
