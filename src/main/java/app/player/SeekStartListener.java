/*
 * Sets the controller's seeking flag when a slider drag begins, so ProgressTicker stops moving the
 * thumb until SeekStopListener clears it.
 */
package app.player;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SeekStartListener extends Lambda implements Function0 {

    public final PlayerController controller;

    public SeekStartListener(final PlayerController controller) {
        super(0);
        this.controller = controller;
    }

    @Override
    public Object invoke() {
        controller.seeking = true;
        return Unit.INSTANCE;
    }
}
