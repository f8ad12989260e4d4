package app.player.menu;

import app.functions.Function0;
import app.lang.Unit;
import app.runtime.LambdaBase;

public final class ReleaseOnCloseAction extends LambdaBase implements Function0 {
    public final PlayerMenuWidget player;

    public ReleaseOnCloseAction(PlayerMenuWidget playerMenu) {
        super(0);
        this.player = playerMenu;
    }

    /**
     * Closing action that always calls showPipMenu with false on the bound menu widget and returns
     * Unit.
     */
    @Override
    public final Object invoke() {
        PlayerMenuWidget playerMenu = this.player;
        PlayerMenuWidget.Companion companion = PlayerMenuWidget.Companion;
        playerMenu.showPipMenu(false);
        return Unit.INSTANCE;
    }
}
