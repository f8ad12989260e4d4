package app.player.menu;

import app.display.PlaybackController;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Pause is offered once the player has prepared its stream.
 */
public final class PauseAvailability extends Lambda implements Function1 {
    public static final PauseAvailability INSTANCE = new PauseAvailability();

    public PauseAvailability() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return ((PlaybackController) o).activity.getPlayer().isPrepared();
    }
}
