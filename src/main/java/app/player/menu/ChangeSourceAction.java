/*
 * A single-argument function that ignores nothing: invoke builds an ItemMenu on the given playback
 * and opens its sources menu, returning Unit.
 */
package app.player.menu;

import app.display.PlaybackController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the sheet of the playing channel's other sources.
 */
public final class ChangeSourceAction extends Lambda implements Function1 {
    public static final ChangeSourceAction INSTANCE = new ChangeSourceAction();

    public ChangeSourceAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // The argument must be a PlaybackController, or the cast throws ClassCastException.
        new ItemMenu((PlaybackController) o).showSourcesMenu();
        return Unit.INSTANCE;
    }
}
