package app.player.menu;

import app.display.PlaybackController;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class EnableOverlayAction extends Lambda implements Function1 {
    public static final EnableOverlayAction INSTANCE = new EnableOverlayAction();

    public EnableOverlayAction() {
        super(1);
    }

    @Override
    public Object invoke(Object playbackController) {
        // Creates a fresh ItemMenu for the controller each time and opens its PiP menu
        // with true.
        new ItemMenu((PlaybackController) playbackController).showPipMenu(true);
        return Unit.INSTANCE;
    }
}
