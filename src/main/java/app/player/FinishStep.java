package app.player;

import app.events.EventDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Last start-up step: the screens already open (the first activity came up before the start-up
 * ran) are told that the app's state flags changed, so they show what the start-up set.
 */
public final class FinishStep extends Lambda<Unit> implements Function0<Unit> {
    public final AppBase app;

    public FinishStep(AppBase app) {
        super(0);
        this.app = app;
    }

    @Override
    public Unit invoke() {
        EventDispatcher.INSTANCE.dispatchEach(AppEvents.INSTANCE);
        return Unit.INSTANCE;
    }
}
