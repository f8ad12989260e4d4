package app.player.menu;

import app.kotlin.Unit;
import app.kotlin.function.Function0;
import app.kotlin.internal.LambdaBase;

/**
 * Rebuilds and reshows the quick settings menu, so the premium check in buildMenu runs again.
 */
public final class ReloadMenuAction extends LambdaBase implements Function0 {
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
