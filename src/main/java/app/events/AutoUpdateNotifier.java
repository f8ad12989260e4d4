package app.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Tells one listener that the channels were loaded again on their own (at start or by timer). */
public final class AutoUpdateNotifier extends Lambda<Unit> implements Function0<Unit> {
    public final EventDispatcher.Listener listener;

    public AutoUpdateNotifier(EventDispatcher.Listener listener) {
        super(0);
        this.listener = listener;
    }

    @Override
    public Unit invoke() {
        listener.onPause();
        return Unit.INSTANCE;
    }
}
