package app.player;

import app.functions.Function0;
import app.lambda.Lambda;
import app.lang.Unit;

/**
 * Sets seeking so ProgressTicker stops moving the thumb during a drag.
 */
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
