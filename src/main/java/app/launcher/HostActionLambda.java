package app.launcher;

import app.settings.MenuItems;
import app.settings.SettingsItem;

public final class HostActionLambda extends ib.i_2 implements hb.a_2 {
    public final LauncherMenu host;

    public HostActionLambda(LauncherMenu launcherMenu) {
        super(0);
        this.host = launcherMenu;
    }

    @Override
    public Object invoke() {
        // Opens a new MenuItems menu on the host's current activity each time it runs.
        SettingsItem.show$default(new MenuItems(), host.activity, null, 2, null);
        return xa.h_2.a;
    }
}
