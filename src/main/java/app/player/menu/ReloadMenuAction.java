/*
 * Rebuilds and shows the quick-settings sheet again by calling buildMenu, which repeats the
 * premium check and rereads playlists and settings.
 */
package app.player.menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReloadMenuAction extends Lambda implements Function0 {
    public final QuickSettingsMenu menu;

    @Override
    public Object invoke() {
        menu.buildMenu();
        return Unit.INSTANCE;
    }

    public ReloadMenuAction(QuickSettingsMenu quickSettingsMenu) {
        super(0);
        this.menu = quickSettingsMenu;
    }
}
