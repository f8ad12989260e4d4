/*
 * Predicate that is true exactly when the controller's mode equals 1; PlayArchiveAction and
 * CanSeekBackward test the same mode value.
 */
package app.player.menu;

import app.display.PlaybackController;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IsArchiveMode extends Lambda implements Function1 {
    public static final IsArchiveMode INSTANCE = new IsArchiveMode();

    public IsArchiveMode() {
        super(1);
    }

    @Override
    public Object invoke(Object playbackController) {
	    return ((PlaybackController) playbackController).mode == 1;
    }
}
