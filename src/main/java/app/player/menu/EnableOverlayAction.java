package app.player.menu;

import app.display.PlaybackController;
import hb.Function1;
import ib.Lambda;
import xa.Unit;

public final class EnableOverlayAction extends Lambda implements Function1 {
    public static final EnableOverlayAction INSTANCE = new EnableOverlayAction();

    public EnableOverlayAction() {
        super(1);
    }

    @Override
    public Object invoke(Object playbackController) {
        // Creates a fresh PlayerMenuWidget for the controller each time and opens its PiP menu
        // with true.
        new PlayerMenuWidget((PlaybackController) playbackController).showPipMenu(true);
        return Unit.INSTANCE;
    }
}
