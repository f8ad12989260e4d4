package app.player.menu;

import app.display.PlaybackController;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * A long press on a player menu entry opens the menu's own settings: its type and which entries
 * it shows.
 */
public final class DefaultLongAction extends Lambda implements Function2 {
    public static final DefaultLongAction INSTANCE = new DefaultLongAction();

    public DefaultLongAction() {
        super(2);
    }

    @Override
    public Object invoke(Object playbackController, Object menu) {
        ItemMenu.showMainMenu((ItemMenu) menu, ((PlaybackController) playbackController).activity);
        return Unit.INSTANCE;
    }
}
