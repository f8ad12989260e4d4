/*
 * Predicate that asks the player held by the controller's activity whether it is paused and
 * returns the negation, reading the state fresh on each call.
 */
package app.player.menu;

import app.display.PlaybackController;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IsNotPaused extends Lambda implements Function1 {
    public static final IsNotPaused INSTANCE = new IsNotPaused();

    public IsNotPaused() {
        super(1);
    }

    @Override
    public Object invoke(Object playbackController) {
        return !((PlaybackController) playbackController).activity.getPlayer().isPaused();
    }
}
